package unnamed;

/**
 * The landscape card's menu: its actions in the order they were set, each with its title and
 * whether it is shown as an action (enabled) or in the overflow.
 */
public final class MenuFlags {
    public final boolean visible;
    public final MenuFlagSet itemList = new MenuFlagSet();

    public MenuFlags(boolean visible) {
        this.visible = visible;
    }

    /** Adds the action id with the given state, or sets the state of the one already there. */
    public final void setFlag(int id, boolean enabled) {
        for (Object item : this.itemList.items) {
            TimeLabel label = (TimeLabel) item;
            if (label.id == id) {
                label.enabled = enabled;
                return;
            }
        }
        TimeLabel label = new TimeLabel();
        label.id = id;
        label.title = AppUtilsKt.actionLabel(id);
        label.time = label.title;
        label.enabled = enabled;
        this.itemList.items.add(label);
    }

    /** The action with this id, or null when the menu has none. */
    public final TimeLabel getEntry(int id) {
        for (Object item : this.itemList.items) {
            TimeLabel label = (TimeLabel) item;
            if (label.id == id) {
                return label;
            }
        }
        return null;
    }
}
