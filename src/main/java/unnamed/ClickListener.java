package unnamed;

/**
 * The state an action menu keeps for its submenus, as its popup callback reads it (appcompat's
 * ActionMenuPresenter: its root menu, the id of the submenu opened last, and the callback that
 * opens and closes are passed on to).
 */
public final class ClickListener {
    public androidx.appcompat.view.menu.MenuBuilder rootMenu;
    public int selectedItemId;
    public MenuCallback nextCallback;
}
