package unnamed;

/**
 * An action of the landscape organizer's toolbar menu: its id (also the menu item id), title, and
 * whether it is pinned to the bar (shown as an action) rather than put in the overflow menu.
 */
public final class MenuItemEntry {
    public int id;
    public String title;
    public boolean pinned;

    @Override
    public String toString() {
        return "MenuItemEntry(id=" + id + ", title=" + title + ", pinned=" + pinned + ")";
    }
}
