package unnamed;

/**
 * The longs from start to end, both included (kotlin.ranges.LongRange).
 */
public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.end;
    }
}
