package unnamed;

/**
 * The image scalings that are compared against rather than built: NONE leaves the content at its
 * own size (Compose's ContentScale.None), a scale of 1 in both directions.
 */
public final class ImageScaleDefaults {
    public static final ContentScale NONE = (srcSize, dstSize) -> {
        long one = Float.floatToRawIntBits(1.0f) & 0xffffffffL;
        return (one << 32) | one;
    };

    private ImageScaleDefaults() {
    }
}
