/*
 * Holds a width and height as two float bit patterns in one long, with static helpers that read
 * the halves straight from a raw long so callers need not allocate a wrapper.
 */
package unnamed;

public final class PackedSize {

    // Width in the high 32 bits, height in the low 32 bits, both as float bits.
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean isSameSize(long packed, long other) {
        return packed == other;
    }

    /**
     * Masking keeps the low 32 bits, which are reinterpreted as the height float.
     */
    public static final float getHeight(long packed) {
        return Float.intBitsToFloat((int) (packed & 4294967295L));
    }

    /**
     * Masking each half with 0x7fffffff clears its sign bit, so magnitudes are compared; width -3
     * with height 2 gives 2.
     */
    public static final float getMinDimension(long packed) {
        return Math.min(Float.intBitsToFloat((int) (packed >> 32 & 0x7fffffffL)),
                Float.intBitsToFloat((int) (packed & 0x7fffffffL)));
    }

    public static final float getWidth(long packed) {
        // Arithmetic shift followed by the int cast keeps exactly the high 32 bits, the width.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    // 9205357640488583168L packs NaN into both halves and marks an unspecified size.
    public static final boolean isEmptyOrUnspecified(long packed) {
        // Non-short-circuit ors evaluate every test; the marker is compared directly because NaN
        // halves make both size comparisons false.
        return packed == 9205357640488583168L | Float.intBitsToFloat((int) (packed >> 32)) <= 0.0f
                | Float.intBitsToFloat((int) (packed & 4294967295L)) <= 0.0f;
    }

    public static String describe(long packed) {
        if (packed != 9205357640488583168L) {
            // Each dimension is formatted with one decimal place.
            return "Size(" + AnalyticsHolder.formatFloat(Float.intBitsToFloat((int) (packed >> 32)), 1) + ", "
                    + AnalyticsHolder.formatFloat(Float.intBitsToFloat((int) (packed & 4294967295L)), 1) + ")";
        }
        return "Size.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PackedSize) && (this.packedValue == ((PackedSize) obj).packedValue);
    }

    @Override
    public final int hashCode() {
        long packed = this.packedValue;
        // Folds the two halves together with xor, the usual hash for a long.
        return (int) (packed ^ (packed >>> 32));
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
