package unnamed;

/**
 * The tree's copy of Compose's vector converters (as FloatVectorConverter.defaultConverter: the
 * to-vector function as primary, the from-vector one as secondary) for Int, IntSize, IntOffset,
 * Rect, Size, Offset, Dp and DpOffset; their functions are ValueConverter's and ValueConverter2's
 * kinds.
 */
public final class VectorConverters {
    public static final LazyImpl INT = new LazyImpl(1, new ValueConverter(25), new ValueConverter(26));
    public static final LazyImpl INT_SIZE = new LazyImpl(1, new ValueConverter2(7), new ValueConverter2(8));
    public static final LazyImpl INT_OFFSET = new LazyImpl(1, new ValueConverter2(5), new ValueConverter2(6));
    public static final LazyImpl RECT = new LazyImpl(1, new ValueConverter2(9), new ValueConverter2(10));
    public static final LazyImpl SIZE = new LazyImpl(1, new ValueConverter2(1), new ValueConverter2(2));
    public static final LazyImpl OFFSET = new LazyImpl(1, new ValueConverter2(3), new ValueConverter2(4));
    public static final LazyImpl DP = new LazyImpl(1, new ValueConverter(27), new ValueConverter(28));
    /** ValueConverter's default kind reads a packed DpOffset into its vector. */
    public static final LazyImpl DP_OFFSET = new LazyImpl(1, new ValueConverter(29), new ValueConverter2(0));

    private VectorConverters() {
    }
}
