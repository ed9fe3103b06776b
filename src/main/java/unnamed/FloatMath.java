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

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
