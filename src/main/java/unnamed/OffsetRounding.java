package unnamed;

/**
 * Rounding of a packed float offset to a packed integer offset (Compose's Offset.round()), as the
 * lookahead coordinates use it: x float bits in the high 32 bits and y in the low 32 become the
 * nearest whole pixels, x in the high 32 bits and y in the low 32 bits.
 */
public final class OffsetRounding {
    private OffsetRounding() {
    }

    public static long round(long offset) {
        int x = Math.round(Float.intBitsToFloat((int) (offset >> 32)));
        int y = Math.round(Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        return ((long) x << 32) | ((long) y & 0xffffffffL);
    }
}
