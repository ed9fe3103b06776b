package unnamed;

/**
 * The virtual view of an autofill host that is to take focus: requestFocus records a node's
 * virtual id, clearFocus drops it again when that node loses focus. NO_FOCUS when none waits.
 */
public final class PendingFocus {
    public static final int NO_FOCUS = -1;

    public int virtualId = NO_FOCUS;

    public final void requestFocus(int virtualId) {
        this.virtualId = virtualId;
    }

    public final void clearFocus(int virtualId) {
        if (this.virtualId == virtualId) {
            this.virtualId = NO_FOCUS;
        }
    }
}
