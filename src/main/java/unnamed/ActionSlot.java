package unnamed;

/**
 * Holds one action to run later (the popup menu's closing action); a new one replaces the old.
 */
public final class ActionSlot {
    public NoArgAction action;

    public final void set(NoArgAction action) {
        this.action = action;
    }

    /** Runs the held action once and clears the slot. */
    public final void run() {
        NoArgAction action = this.action;
        this.action = null;
        if (action != null) {
            action.invoke();
        }
    }
}
