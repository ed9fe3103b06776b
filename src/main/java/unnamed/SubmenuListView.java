/*
 * A drop-down list of menu items that reports hover changes to a listener and maps the left and
 * right arrow keys to opening a submenu or closing the menu. Hover tracking runs only while a
 * hover listener is set. Both hover and key handling unwrap a HeaderViewListAdapter to reach the
 * MenuItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class SubmenuListView extends DropDownListBase {
    public final int closeSubmenuKeyCode;
    /**
     * While this is null, onHoverEvent skips tracking and only calls super.
     */
    public MenuActionListener hoverListener;
    /**
     * The item under the pointer at the last hover event, or null; it is compared by identity to
     * detect a change.
     */
    public androidx.appcompat.view.menu.MenuItemImpl hoveredItem;
    public final int openSubmenuKeyCode;

    public SubmenuListView(Context context, boolean z) {
        super(context, z);
        // Arrow keys swap roles in right-to-left layouts
        boolean isRtl = 1 == context.getResources().getConfiguration().getLayoutDirection();
        // 22 is KeyEvent.KEYCODE_DPAD_RIGHT and 21 is KEYCODE_DPAD_LEFT; layout direction 1 is
        // right-to-left.
        this.openSubmenuKeyCode = isRtl ? 21 : 22;
        this.closeSubmenuKeyCode = isRtl ? 22 : 21;
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        androidx.appcompat.view.menu.MenuItemImpl hoverItem;
        MenuItemAdapter menuItemAdapter;
        int headerNumber;
        int position;
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                // List positions count header rows, so their number is subtracted to index the
                // wrapped adapter.
                headerNumber = headerViewListAdapter.getHeadersCount();
                menuItemAdapter = (MenuItemAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                headerNumber = 0;
                menuItemAdapter = (MenuItemAdapter) adapter;
            }
            // A hover exit, a point on no row (-1), a header row or a position past the items all
            // mean no item. For example, with one header, list row 3 becomes item 2.
            if (motionEvent.getAction() == MotionEvent.ACTION_HOVER_EXIT || (position = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) == -1 || (position -= headerNumber) < 0 || position >= menuItemAdapter.getCount()) {
                hoverItem = null;
            } else {
                hoverItem = menuItemAdapter.getItem(position);
            }
            androidx.appcompat.view.menu.MenuItemImpl hoveredItem = this.hoveredItem;
            // On a change, the old item is reported through onItemSelected before the new one is
            // reported through onMenuUpdate, and the field is updated between the two calls.
            if (hoveredItem != hoverItem) {
                androidx.appcompat.view.menu.MenuBuilder menu = menuItemAdapter.menu;
                if (hoveredItem != null) {
                    this.hoverListener.onItemSelected(menu, hoveredItem);
                }
                this.hoveredItem = hoverItem;
                if (hoverItem != null) {
                    this.hoverListener.onMenuUpdate(menu, hoverItem);
                }
            }
        }
        // The base handler always runs, whether or not the hovered item changed.
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // The open key is consumed whenever a row is selected, even if the row is disabled or has
        // no submenu; only an enabled row with a submenu is clicked.
        if (listMenuItemView != null && keyCode == this.openSubmenuKeyCode) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
            }
            return true;
        } else if (listMenuItemView == null || keyCode != this.closeSubmenuKeyCode) {
            return super.onKeyDown(keyCode, event);
        } else {
            // The close key clears the list selection and closes the menu of the wrapped adapter,
            // then reports the key as handled.
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            ((MenuItemAdapter) (adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter)).menu.close(false);
            return true;
        }
    }

    public void setHoverListener(MenuActionListener value) {
        this.hoverListener = value;
    }
}
