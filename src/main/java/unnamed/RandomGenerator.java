/*
 * The base random source: subclasses supply nextBits and nextRawInt, and the range, boolean, long,
 * float and double methods are all built from them. Many static fields alias one shared
 * DefaultRandom instance. The static block chooses PLATFORM once, when the class loads, from
 * SdkVersion.current.
 */
package unnamed;

public abstract class RandomGenerator {
    public static final DefaultRandom DEFAULT = new DefaultRandom();
    /**
     * Every one of these names holds the same DEFAULT instance.
     */
    public static final DefaultRandom PROVIDER = DEFAULT, PROVIDER2 = DEFAULT, DEFAULT_INSTANCE = DEFAULT, Default = DEFAULT, INSTANCE = DEFAULT, defaultRandom = DEFAULT, instance = DEFAULT, random = DEFAULT, shared = DEFAULT, global = DEFAULT, generator = DEFAULT;
    public static final DefaultRandom defaultSource = DEFAULT, local = DEFAULT, main = DEFAULT;
    // Platform implementation chosen by the Android API level.
    public static final PlatformSupport PLATFORM;

    static {
        Integer sdkVersion = SdkVersion.current;
        // A known level below 34 gets LegacyPlatformSupport. A level of 34 or above, or an unknown
        // (null) level, gets ModernPlatformSupport.
        PLATFORM = sdkVersion != null && sdkVersion.intValue() < 34 ? new LegacyPlatformSupport() : new ModernPlatformSupport();
    }

    public RandomGenerator() {
    }

    /**
     * Callers treat the result as bitCount random low bits; for example, nextFloat2 divides
     * nextBits(24) by 2^24.
     */
    public abstract int nextBits(int bitCount);

    public int nextIntRange(int from, int until) {
        // An empty or reversed range (until <= from) throws IllegalArgument through ThrowHelpers.
        if (until > from) {
            int rangeSize = until - from;
            // For example, from = -2000000000 and until = 2000000000 give a negative difference. A
            // size of Integer.MIN_VALUE (from MIN_VALUE up to 0) is a power of two, so it takes
            // the bit path and yields nextBits(31).
            if (rangeSize <= 0 && rangeSize != Integer.MIN_VALUE) {
                // The range size overflowed: draw until a value falls inside.
                int n;
                do {
                    n = this.nextRawInt();
                } while (from > n || n >= until);
                return n;
            }
            int bits;
            if ((-rangeSize & rangeSize) == rangeSize) {
                // Power of two: take the needed high bits directly.
                bits = this.nextBits(31 - Integer.numberOfLeadingZeros(rangeSize));
            } else {
                int raw;
                do {
                    // The unsigned shift makes a non-negative 31-bit value. The loop rejects raw
                    // values from the last, partial block of rangeSize, where raw - bits +
                    // rangeSize - 1 passes Integer.MAX_VALUE and wraps negative, so every
                    // remainder is equally likely.
                    raw = this.nextRawInt() >>> 1;
                    bits = raw % rangeSize;
                } while (rangeSize - 1 + (raw - bits) < 0);
            }
            return from + bits;
        }
        ThrowHelpers.throwIllegalArgument(RandomBounds.intBoundsMessage(from, until));
        return 0;
    }

    public long nextLongRange(long from, long until) {
        if (until > from) {
            long rangeSize = until - from;
            if (rangeSize > 0L) {
                long n;
                if ((-rangeSize & rangeSize) == rangeSize) {
                    // Power of two: take the needed high bits directly.
                    int low = (int) rangeSize;
                    int high = (int) (rangeSize >>> 32);
                    if (low != 0) {
                        n = this.nextBits(31 - Integer.numberOfLeadingZeros(low)) & 0xFFFFFFFFL;
                    } else if (high != 1) {
                        n = ((long) this.nextBits(31 - Integer.numberOfLeadingZeros(high)) << 32) + (this.nextRawInt() & 0xFFFFFFFFL);
                    } else {
                        n = this.nextRawInt() & 0xFFFFFFFFL;
                    }
                } else {
                    long raw;
                    do {
                        // Uses the same rejection rule as the int version, applied to non-negative
                        // 63-bit values.
                        raw = this.nextLong2() >>> 1;
                        n = raw % rangeSize;
                    } while (rangeSize - 1L + (raw - n) < 0L);
                }
                return from + n;
            }
            // The range size overflowed: draw until a value falls inside.
            long n;
            do {
                n = this.nextLong2();
            } while (from > n || n >= until);
            return n;
        }
        ThrowHelpers.throwIllegalArgument(RandomBounds.longBoundsMessage(from, until));
        return 0L;
    }

    public boolean nextBoolean2() {
        return this.nextBits(1) != 0;
    }

    public int nextIntBounded(int until) {
        return this.nextIntRange(0, until);
    }

    public long nextLongBounded(long until) {
        return this.nextLongRange(0L, until);
    }

    public abstract int nextRawInt();
    public long nextLong2() {
        // The first int is shifted into the high half, and the sign-extended second int is added.
        // A negative low half borrows one from the high half, and each pair still maps to a
        // distinct long.
        return ((long)this.nextRawInt() << 32) + (long)this.nextRawInt();
    }

    public float nextFloat2() {
        // 24 bits divided by 2^24 (16777216) give a float in [0, 1) with steps of 2^-24.
        return (float)this.nextBits(24) / 1.6777216E7f;
    }

    /** Kotlin's Random.nextDouble(): 26 + 27 random bits over 2^53 give a double in [0, 1). */
    public double nextDouble() {
        return (double)(((long)this.nextBits(26) << 27) + (long)this.nextBits(27)) / 9.007199254740992E15;
    }

    public RandomGenerator(int unused) {
    }
}
