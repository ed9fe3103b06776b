package unnamed;

/**
 * How content of one size is scaled to fit a box of another (Compose's ContentScale). Sizes and
 * the result (the horizontal and vertical scale) are pairs of floats packed in a long.
 */
public interface ContentScale {
    long computeScaleFactor(long srcSize, long dstSize);
}
