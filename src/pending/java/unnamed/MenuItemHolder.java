package unnamed;

/**
 * Holder of a menu item that is bound once through initialize.
 */
public interface MenuItemHolder {
    MenuState getItemData();

    void initialize(MenuState menuState, int i);
}
