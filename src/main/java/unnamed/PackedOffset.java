/*
 * Offsets are kept as raw longs so the static helpers can add, subtract, scale, measure, mask and
 * compare them without allocating. Each helper unpacks both floats, works on them and packs the
 * result again. The PackedOffset wrapper only gives equals, hashCode and toString over that same
 * long.
 */
package unnamed;

// An x/y pair of floats packed into one long: x in the high 32 bits, y in the low 32 bits.
public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long packedValue) {
        this.packedValue = packedValue;
    }

    // Keeps x when bit 1 of the mask is set and y when bit 2 is set; the other coordinate becomes zero.
    public static long copyMasked(int mask, long value) {
        // Example: mask 1 on (3, 4) gives (3, 0), and mask 3 keeps both.
        float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (value >> 32)) : 0.0F;
        float y = (mask & 2) != 0 ? Float.intBitsToFloat((int) (value & 0xffffffffL)) : 0.0F;
        // The y bits are masked to 32 bits before the OR; for example, y = -1.0f has int bits
        // 0xBF800000, which would otherwise sign-extend and overwrite all of x.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * valueEquals under the name the window-insets rulers call it by.
     */
    public static boolean isEqual(long j, long j2) {
        return valueEquals(j, j2);
    }

    public static final boolean valueEquals(long j, long j2) {
        // Compares raw bits, so 0.0 and -0.0 differ, while NaNs with identical bits are equal.
        return j == j2;
    }

    public static final float getDistance(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL));
        // Euclidean length; for example, (3, 4) gives 5.
        return (float) Math.sqrt(y * y + x * x);
    }

    public static final long minus(long j, long j2) {
        float x = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) - Float.intBitsToFloat((int) (j2 & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long j, long j2) {
        float x1 = Float.intBitsToFloat((int) (j >> 32));
        float x = Float.intBitsToFloat((int) (j2 >> 32)) + x1;
        float y1 = Float.intBitsToFloat((int) (j & 0xffffffffL));
        float y = Float.intBitsToFloat((int) (j2 & 0xffffffffL)) + y1;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
    }

    public static final long times(long j, float f) {
        // Both halves are scaled; for example, (2, -3) times 0.5 gives (1, -1.5).
        float x = Float.intBitsToFloat((int) (j >> 32)) * f;
        float y = Float.intBitsToFloat((int) (j & 0xffffffffL)) * f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static String asString(long j) {
        // Both halves holding NaN marks an unspecified offset.
        if ((0x7fffffff7fffffffL & j) != 9205357640488583168L) {
            return "Offset(" + AnalyticsHolder.formatFloat(Float.intBitsToFloat((int) (j >> 32)), 1) + ", "
                    + AnalyticsHolder.formatFloat(Float.intBitsToFloat((int) (j & 0xffffffffL)), 1) + ")";
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedOffset) {
            long other = ((PackedOffset) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same long that equals compares, so equal offsets always share a hash.
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return asString(packedValue);
    }
}
