package unnamed;

/**
 * A colour boxed as an object (Compose's Color): the colour packed in a long, for sRGB colours the
 * ARGB value in the high 32 bits.
 */
public final class ColorValue {
    /** The Compose compiler's stability flags for colour arguments: colours are stable. */
    public static final int stable = 0;

    public final long color;

    public ColorValue(long color) {
        this.color = color;
    }

    /** An sRGB colour from its ARGB int. */
    public ColorValue(int argb) {
        this((argb & 0xffffffffL) << 32);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).color == this.color;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.color);
    }
}
