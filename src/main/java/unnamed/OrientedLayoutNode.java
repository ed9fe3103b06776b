package unnamed;

/**
 * Layout node that measures its single child with the minimum on one axis relaxed, then clamps the
 * child's size back into the incoming constraints. For Vertical the child keeps minWidth and gets
 * minHeight 0. For Horizontal it keeps minHeight and gets minWidth 0. Any other orientation drops
 * both minimums.
 */
public final class OrientedLayoutNode extends ItemKey implements MeasureHost {
    public Direction orientation;
    public BinaryFunction arrangement;

    @Override
    public MeasuredTarget measure(MeasureContext scope, FrameProvider target, long constraints) {
        Direction orientation = this.orientation;
        int minWidth = orientation != Direction.Vertical ? 0 : PackedConstraints.minWidth(constraints);
        int minHeight = orientation != Direction.Horizontal ? 0 : PackedConstraints.minHeight(constraints);
        SizedLayout intSizeHolder = target.getFrameAt(PackedConstraints.create(minWidth, PackedConstraints.maxWidth(constraints), minHeight, PackedConstraints.maxHeight(constraints)));
        // The size is clamped to the original bounds. For example, with width 100 to 200, a child
        // measured at 50 is laid out at 100, and one at 250 at 200.
        int w = kotlin.ranges.RangesKt.coerceIn(intSizeHolder.width, PackedConstraints.minWidth(constraints), PackedConstraints.maxWidth(constraints));
        int h = kotlin.ranges.RangesKt.coerceIn(intSizeHolder.height, PackedConstraints.minHeight(constraints), PackedConstraints.maxHeight(constraints));
        // No alignment lines are reported. Placement is done by LayoutOffsetFunction, using the
        // final size and the measured child.
        return scope.layout(w, h, EmptyMap.INSTANCE, new LayoutOffsetFunction(this, w, intSizeHolder, h, scope));
    }
}
