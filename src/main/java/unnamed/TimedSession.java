package unnamed;

/**
 * The time budget of one piece of work that runs in slices within a frame (the timing part of
 * Compose's lazy-layout prefetch request): limit is the time still available, clock the time the
 * last slice took, finished set once the work was asked to pause. Times are in nanoseconds.
 */
public class TimedSession {
    public boolean finished;
    public long clock;
    public long limit;
    /** The System.nanoTime() at which the current slice started. */
    public long startTime = System.nanoTime();

    /** Ends the current slice: its length goes to clock and is taken from limit. */
    public void refresh() {
        long now = System.nanoTime();
        this.clock = now - this.startTime;
        this.limit -= this.clock;
        this.startTime = now;
    }

    /** Whether a step that takes about needed still fits in the available time. */
    public boolean isWithin(long available, long needed) {
        return available > needed;
    }
}
