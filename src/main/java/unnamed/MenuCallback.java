/*
 * Callbacks for opening a submenu and closing a MenuBuilder menu.
 */
package unnamed;

public interface MenuCallback {
    boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder menuState);

    void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder menuState, boolean fromRoot);
}
