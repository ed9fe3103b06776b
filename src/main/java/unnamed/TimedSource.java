package unnamed;

/**
 * A source repeated count times with a period in milliseconds (ViewBridge.newTimedSource makes it
 * with a step of 1); nothing in the tree calls that factory.
 */
public final class TimedSource {
    public final TimedSourceSpec source;
    public final int count;
    public final int step;
    public final long period;

    public TimedSource(TimedSourceSpec source, int count, int step, long period) {
        this.source = source;
        this.count = count;
        this.step = step;
        this.period = period;
    }
}
