package unnamed;

/**
 * The clock's formatting state (Clock2.formatter): reset() after the clock's fixed time changed
 * tells the time displays to read the clock again (Clock2.flag, which they listen on).
 */
public final class ClockFormatter {

    public final void reset() {
        Clock2.flag.fireEmpty();
    }

    /** The clock's correction changed: the same as reset. */
    public final void update() {
        reset();
    }
}
