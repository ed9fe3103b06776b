/*
 * Plain mutable holder for one menu entry's flags, icon, title texts and action, with no logic of
 * its own.
 */
package unnamed;

public final class MenuItemState {

    public boolean enabled;

    public boolean visible;

    public boolean locked;

    public boolean pinned;

    public MenuIcon icon;

    public String title;

    public String subtitle;

    public boolean expanded;

    public boolean checked;

    public boolean hidden;

    public boolean selected;

    public ProfileInstallerCallback action;
}
