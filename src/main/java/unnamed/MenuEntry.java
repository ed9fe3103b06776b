package unnamed;

/**
 * One showing menu of a cascading menu popup.
 */
public final class MenuEntry {
    public final androidx.appcompat.view.menu.MenuBuilder menu;
    /** As an entry of a popup menu (the location search list's): the item id and its icon's drawable id. */
    public final int id;
    public final int iconRes;

    public MenuEntry(androidx.appcompat.view.menu.MenuBuilder menu) {
        this.menu = menu;
        this.id = 0;
        this.iconRes = 0;
    }

    public MenuEntry(int id, int iconRes) {
        this.menu = null;
        this.id = id;
        this.iconRes = iconRes;
    }
}
