package unnamed;

/**
 * The scaling of an image: DEFAULT keeps the aspect ratio and fits the whole image in the box
 * (Compose's ContentScale.Fit).
 */
public final class ImageScale implements ContentScale {
    public static final ImageScale DEFAULT = new ImageScale();

    private ImageScale() {
    }

    @Override
    public final long computeScaleFactor(long srcSize, long dstSize) {
        float srcWidth = Float.intBitsToFloat((int) (srcSize >> 32));
        float srcHeight = Float.intBitsToFloat((int) srcSize);
        float dstWidth = Float.intBitsToFloat((int) (dstSize >> 32));
        float dstHeight = Float.intBitsToFloat((int) dstSize);
        float scale = Math.min(dstWidth / srcWidth, dstHeight / srcHeight);
        int bits = Float.floatToRawIntBits(scale);
        return ((long) bits << 32) | (bits & 0xffffffffL);
    }
}
