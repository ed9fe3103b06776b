package unnamed;

/**
 * One entry of a location row's menu (LocationSearchController.buildMenuItems): the action id
 * (0 change, 1 delete, 2 properties, 3 set as home) and its translated title.
 */
public final class MenuItem2 {
    public final int id;
    public final String title;

    public MenuItem2(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
