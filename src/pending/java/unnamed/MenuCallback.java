package unnamed;

/**
 * Menu callbacks; onOpenSubMenu returns whether the submenu was handled.
 */
public interface MenuCallback {
    boolean onOpenSubMenu(InitContext menuState);

    void onCloseMenu(InitContext menuState, boolean fromRoot);
}
