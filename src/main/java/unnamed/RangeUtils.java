package unnamed;

/**
 * Range helpers of Kotlin's standard library (kotlin.ranges.RangesKt: coerceIn) and a random pick
 * from the engine's FloatRange.
 */
public final class RangeUtils {
    private RangeUtils() {
    }

    /** The value kept within min..max (coerceIn); fails when min is above max. */
    public static float clamp(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** The value kept within min..max (coerceIn); fails when min is above max. */
    public static long coerceIn(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** A random value from the range's min up to its max. */
    public static float randomIn(FloatRange range) {
        return range.random();
    }
}
