package unnamed;

/**
 * Conversions between packed sizes (width in the high 32 bits, height in the low 32 bits).
 */
public final class SizeConversions {
    private SizeConversions() {
    }

    /**
     * An integer size (Compose's IntSize) as a float size (Size): each int component is turned
     * into the float bits of the same value.
     */
    public static long toFloatSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) (intSize & 0xffffffffL);
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
