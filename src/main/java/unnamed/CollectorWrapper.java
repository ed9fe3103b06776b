package unnamed;

/**
 * The collector of FlowCollectorWrapper: turns each size that the upstream gives into the image
 * loader's size and hands it on, skipping the ones that give none (coil's mapNotNull of
 * toSizeOrNull). Kind 0 takes a drawing size (PackedSize), any other kind layout constraints
 * packed in a long.
 */
public final class CollectorWrapper implements ValueEmitter {
    public final ValueEmitter downstream;
    public final int kind;

    public CollectorWrapper(ValueEmitter downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        ImageSize size;
        switch (this.kind) {
            case 0: {
                long packed = ((PackedSize) value).packedValue;
                float width = PackedSize.getWidth(packed);
                float height = PackedSize.getHeight(packed);
                // An unspecified size asks for the source's own size; a size under half a pixel
                // gives none.
                if (packed == 9205357640488583168L) {
                    size = ImageSize.ORIGINAL;
                } else if (width >= 0.5f && height >= 0.5f) {
                    size = new ImageSize(new PixelSize(Math.round(width)), new PixelSize(Math.round(height)));
                } else {
                    size = null;
                }
                break;
            }
            default: {
                long constraints = ((Number) value).longValue();
                int maxWidth = PackedConstraints.maxWidth(constraints);
                int maxHeight = PackedConstraints.maxHeight(constraints);
                // Zero constraints give no size; an unbounded side stays undefined.
                if (maxWidth == 0 || maxHeight == 0) {
                    size = null;
                } else {
                    size = new ImageSize(
                            PackedConstraints.hasBoundedWidth(constraints) ? new PixelSize(maxWidth) : UndefinedDimension.INSTANCE,
                            PackedConstraints.hasBoundedHeight(constraints) ? new PixelSize(maxHeight) : UndefinedDimension.INSTANCE);
                }
                break;
            }
        }
        if (size == null) {
            return UnitValue.INSTANCE;
        }
        Object result = this.downstream.emit(size, continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }
}
