package unnamed;

/**
 * One showing menu of a cascading menu popup.
 */
public final class MenuEntry {
    public final androidx.appcompat.view.menu.MenuBuilder menu;

    public MenuEntry(androidx.appcompat.view.menu.MenuBuilder menu) {
        this.menu = menu;
    }
}
