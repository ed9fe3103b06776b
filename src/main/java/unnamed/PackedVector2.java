/*
 * Treats a long as a 2D float vector, with x in the high 32 bits and y in the low 32. Static
 * helpers unpack, combine and repack the raw float bits. The class itself only wraps one such long
 * for equality, hashing and printing in pixels per second.
 */
package unnamed;

public final class PackedVector2 {

    public final long packed;

    public PackedVector2(long value) {
        this.packed = value;
    }

    /**
     * Bit 1 of copyMask keeps the x already in vector instead of newX, and bit 2 keeps the old y.
     * For example, mask 1 with newY 7 gives the old x and y 7, while mask 3 returns the values in
     * vector unchanged.
     */
    public static long copyWith(long vector, float newX, float newY, int copyMask) {
        if ((copyMask & 1) != 0) newX = Float.intBitsToFloat((int)(vector >> 32));
        if ((copyMask & 2) != 0) newY = Float.intBitsToFloat((int)(vector & 0xffffffffL));
        // The low word is masked with 0xffffffffL so that sign extension from a negative y cannot
        // overwrite the x bits.
        return (long)Float.floatToRawIntBits(newX) << 32 | (long)Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    public static final float getX(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final float getY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    public static final long subtract(long a, long b) {
        float dx = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float dy = Float.intBitsToFloat((int) (a & 0xffffffffL)) - Float.intBitsToFloat((int) (b & 0xffffffffL));
        return (long) Float.floatToRawIntBits(dx) << 32 | (long) Float.floatToRawIntBits(dy) & 0xffffffffL;
    }

    public static final long add(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xffffffffL)) + Float.intBitsToFloat((int) (b & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long scale(long vector, float scalar) {
        float x = Float.intBitsToFloat((int) (vector >> 32)) * scalar;
        float y = Float.intBitsToFloat((int) (vector & 0xffffffffL)) * scalar;
        return (long) Float.floatToRawIntBits(x) << 32 | (long) Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static String formatVector(long vector) {
        float x = getX(vector);
        float y = getY(vector);
        return "(" + x + ", " + y + ") px/sec";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PackedVector2) {
            // Compares raw bits, so 0.0 and -0.0 differ, while NaNs with identical bits are equal.
            return this.packed == ((PackedVector2) other).packed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long longHash = this.packed;
        // Folds the two 32-bit halves together, giving the same value as Long.hashCode.
        return (int)longHash ^ (int)(longHash >>> 32);
    }

    @Override
    public final String toString() {
        return formatVector(this.packed);
    }
}
