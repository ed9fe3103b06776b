package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

/**
 * The item click listener of a popup menu, chosen by kind; 15 (the location search list's menu)
 * hands the chosen item's id to the menu's selection channel.
 */
public final class MenuClickCallback implements PopupMenu.OnMenuItemClickListener {
    public final PopupMenuHolder menu;
    public final int kind;

    public MenuClickCallback(PopupMenuHolder menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.menu.secondaryOrFallback.dispatch(Integer.valueOf(item.getItemId()));
        return true;
    }
}
