package unnamed;

/**
 * A timer run off wall-clock time (CommandFunction cases 13 and 14 call it on each tick): it is
 * due once the current time reaches its next firing time, and firing tells its listeners and moves
 * the next firing time one interval past the moment it fired.
 */
public final class RepeatingTimer {
    /** The time between firings, in milliseconds. */
    public long intervalMs;
    /** The wall-clock time of the next firing, in milliseconds. */
    public long nextFireTime;
    /** Dispatched with this timer each time it fires. */
    public final Signal tickSignal = new Signal(false);

    public RepeatingTimer(long intervalMs) {
        this.intervalMs = intervalMs;
        this.nextFireTime = System.currentTimeMillis() + intervalMs;
    }

    public final boolean isDue(long now) {
        return now >= this.nextFireTime;
    }

    public final void fire() {
        this.nextFireTime = System.currentTimeMillis() + this.intervalMs;
        this.tickSignal.dispatch(this);
    }
}
