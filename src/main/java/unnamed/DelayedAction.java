/*
 * Base for an action that runs after a delay: subclasses implement run, which is told whether it
 * was cancelled, and callers keep delay and ms through the accessors.
 */
package unnamed;

public abstract class DelayedAction {
    private long ms;
    private long delay;

    public DelayedAction(long delay) {
        this.delay = delay;
    }

    public final long getDelay() {
        return this.delay;
    }

    public final long getMs() {
        return this.ms;
    }

    public abstract void run(boolean cancelled);

    public final void setDelay(long delay) {
        this.delay = delay;
    }

    public final void setMs(long ms) {
        this.ms = ms;
    }
}
