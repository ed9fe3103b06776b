package unnamed;

/**
 * Immutable time window with a validity flag; start and end are not checked against each other.
 */
public final class TimeRange {

    public final long startTime;

    public final boolean valid;

    public final long endTime;

    public TimeRange(long start, long end, boolean valid) {
        this.startTime = start;
        this.endTime = end;
        this.valid = valid;
    }
}
