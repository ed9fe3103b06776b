/*
 * Declares a holder that is given a MenuItemImpl and an int, and exposes getItemData.
 */
package unnamed;

public interface MenuItemHolder {
    androidx.appcompat.view.menu.MenuItemImpl getItemData();

    void initialize(androidx.appcompat.view.menu.MenuItemImpl menuState, int i);
}
