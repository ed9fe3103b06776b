package unnamed;

/**
 * Float steps of the compiled code: (value - base) * factor + offset, e.g. a random point of a
 * range, and Kotlin's float equality.
 */
public final class FloatMath {
    private FloatMath() {
    }

    public static float scaleOffset(float value, float base, float factor, float offset) {
        return (value - base) * factor + offset;
    }

    public static float scaleAdd(float value, float base, float factor, float offset) {
        return scaleOffset(value, base, factor, offset);
    }

    public static float interpolate(float value, float base, float factor, float offset) {
        return scaleOffset(value, base, factor, offset);
    }

    /** lower + v * b / q (MathUtils.scaleInverse's step; RandomPicks.nextGaussian scales with it). */
    public static float scaleInverse(float v, float b, float q, float lower) {
        return lower + ((v * b) / q);
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static float lerp(float value, float base, float factor, float offset) {
        return scaleOffset(value, base, factor, offset);
    }

    public static boolean isEqual(float first, float second) {
        return areEqual(first, second);
    }

    public static boolean equalFloats(float first, float second) {
        return areEqual(first, second);
    }

    public static boolean sameValue(float first, float second) {
        return areEqual(first, second);
    }

    /**
     * Equal within 1e-4, the engine's tolerance for positions that only moved by rounding.
     */
    public static boolean approxEquals(float first, float second) {
        return Math.abs(first - second) < 1.0E-4f;
    }

    /**
     * A Compose Dp as its toString prints it: "4.0.dp", or "Dp.Unspecified" for NaN.
     */
    public static String format(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
