package unnamed;

/**
 * Small float steps of the compiled code: blending, rounding, and the stereo pan of a position.
 */
public final class MathUtil {
    private MathUtil() {
    }

    /**
     * (value - base) * fraction + offset: blend(b, a, t, a) goes from a at t = 0 to b at t = 1.
     */
    public static float blend(float value, float base, float fraction, float offset) {
        return (value - base) * fraction + offset;
    }

    /**
     * Kotlin's Float.roundToInt: half up, NaN fails.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * value / size * scale - shift: mapRange(x, width, 2, 1) maps 0..width to -1..1, the stereo
     * pan of a point across the screen.
     */
    public static float mapRange(float value, float size, float scale, float shift) {
        return value / size * scale - shift;
    }

    public static float computePan(float value, float size, float scale, float shift) {
        return mapRange(value, size, scale, shift);
    }
}
