package unnamed;

/**
 * How content of one size is scaled to fit another: the scale factors for width and height,
 * packed into one long.
 */
public interface ScaleMode {
    long computeScaleRatio(long srcSize, long dstSize);
}
