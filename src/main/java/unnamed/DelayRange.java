package unnamed;

/**
 * A range of delays in milliseconds, from start to end inclusive, that a random delay is drawn
 * from.
 */
public final class DelayRange {
    public final long start;
    public final long end;

    public DelayRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public final long random(RandomSource random) {
        return random.nextLong(this.start, this.end + 1L);
    }
}
