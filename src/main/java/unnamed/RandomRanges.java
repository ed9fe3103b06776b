package unnamed;

/**
 * Random picks within a range (kotlin.random's nextLong(range)), drawn from the default random.
 */
public final class RandomRanges {
    private RandomRanges() {
    }

    /** A long from range.start to range.end, both included; an empty range throws. */
    public static long nextLongIn(LongRange range) {
        if (range.start > range.end) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        RandomSource2 random = RandomGenerator.DEFAULT_INSTANCE;
        if (range.end < Long.MAX_VALUE) {
            return random.nextLong(range.start, range.end + 1);
        }
        if (range.start > Long.MIN_VALUE) {
            return random.nextLong(range.start - 1, range.end) + 1;
        }
        return random.nextLong();
    }
}
