/*
 * Decides whether a single menu item implementation is accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(androidx.appcompat.view.menu.MenuItemImpl menuState);
}
