/*
 * Lists a menu's non-action items, hiding the one that is currently expanded. expandedIndex
 * records the expanded item's position among the non-action items, or -1 when there is none.
 * getCount and getItem use it to skip that slot, and notifyDataSetChanged recomputes it first so
 * both match the current menu.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class MenuItemAdapter2 extends BaseAdapter {
    public final MenuPresenter menuState;
    public int expandedIndex = -1;

    public MenuItemAdapter2(MenuPresenter menuState) {
        this.menuState = menuState;
        updateExpandedIndex();
    }

    public final void updateExpandedIndex() {
        MenuPresenter menuState = this.menuState;
        androidx.appcompat.view.menu.MenuItemImpl expandedItem = menuState.menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<androidx.appcompat.view.menu.MenuItemImpl> nonActionItems = menuState.menu.getNonActionItems();
            int size = nonActionItems.size();
            for (int i = 0; i < size; i++) {
                // Matches by identity, not by equals.
                if (((androidx.appcompat.view.menu.MenuItemImpl) nonActionItems.get(i)) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final androidx.appcompat.view.menu.MenuItemImpl getItem(int position) {
        MenuPresenter menuState = this.menuState;
        ArrayList<androidx.appcompat.view.menu.MenuItemImpl> nonActionItems = menuState.menu.getNonActionItems();
        menuState.getClass();
        int i = this.expandedIndex;
        // Positions at or past the hidden slot shift by one. Example: items a, b, c, d with b
        // expanded (index 1) give a count of 3, and positions 0, 1, 2 map to a, c, d.
        return nonActionItems.get(i >= 0 && position >= i ? position + 1 : position);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        MenuPresenter menuState = this.menuState;
        int size = menuState.menu.getNonActionItems().size();
        menuState.getClass();
        if (this.expandedIndex < 0) {
            return size;
        }
        return size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a view when one is given. A new one is inflated from the presenter's inflater
        // only when none is given.
        if (convertView == null) {
            convertView = this.menuState.inflater.inflate(2131558416, parent, false);
        }
        ((MenuItemHolder) convertView).initialize(getItem(position), 0);
        return convertView;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Recomputes the index before notifying, so views that query the count and items again see
        // the new hidden slot.
        updateExpandedIndex();
        super.notifyDataSetChanged();
    }
}
