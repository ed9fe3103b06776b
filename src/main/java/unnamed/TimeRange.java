package unnamed;

/**
 * Immutable time window with a validity flag; start and end are not checked against each other.
 */
public final class TimeRange {

    public final long startTime;

    public final boolean valid;

    public final long endTime;

    /**
     * A plain window from start to end (the forecast and record ranges, actor delay ranges); such a
     * window is valid. The three-argument form is also used, by the pointer input code, for its
     * own triple.
     */
    public TimeRange(long start, long end) {
        this(start, end, true);
    }

    public TimeRange(long start, long end, boolean valid) {
        this.startTime = start;
        this.endTime = end;
        this.valid = valid;
    }
}
