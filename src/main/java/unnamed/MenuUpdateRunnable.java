package unnamed;

import android.view.MenuItem;

/**
 * The delayed submenu update of a hovered item: closes the menu shown after the hovered one,
 * then opens the item's submenu when it has one and is enabled.
 */
public final class MenuUpdateRunnable implements Runnable {
    public final TaggedDispatcher listener;
    public final MenuEntry next;
    public final MenuItem item;
    public final androidx.appcompat.view.menu.MenuBuilder menu;

    public MenuUpdateRunnable(TaggedDispatcher listener, MenuEntry next, MenuItem item, androidx.appcompat.view.menu.MenuBuilder menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public final void run() {
        if (this.next != null) {
            MenuHost host = (MenuHost) this.listener.payload;
            host.closeImmediately = true;
            this.next.menu.close(false);
            host.closeImmediately = false;
        }
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            // 4 is MenuBuilder.FLAG_PERFORM_NO_CLOSE
            this.menu.performItemAction(this.item, 4);
        }
    }
}
