package unnamed;

/**
 * Sizes the child to a fraction of the incoming maximum along the axes the orientation allows,
 * fixing min and max to the same value.
 */
public final class FractionSizeModifier extends ItemKey implements MeasureHost {
    public Direction orientation;
    public float fraction;

    @Override
    public final MeasuredTarget measure(MeasureContext measureScope, FrameProvider measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // Width is only constrained when the bound is finite and the orientation is not Vertical;
        // otherwise the incoming width range passes through unchanged.
        if (PackedConstraints.hasBoundedWidth(constraints) && this.orientation != Direction.Vertical) {
            // Example: maxWidth 200 with fraction 0.5 gives 100, which is then clamped into
            // [minWidth, maxWidth].
            int size = Math.round(PackedConstraints.maxWidth(constraints) * this.fraction);
            int lower = PackedConstraints.minWidth(constraints);
            int upper = PackedConstraints.maxWidth(constraints);
            if (size < lower) {
                size = lower;
            }
            // A size above the upper bound leaves upper as it is, so the result never exceeds the
            // incoming maximum.
            if (size <= upper) {
                upper = size;
            }
            minWidth = upper;
            maxWidth = upper;
        } else {
            minWidth = PackedConstraints.minWidth(constraints);
            maxWidth = PackedConstraints.maxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        // Height follows the same rule, skipped when the orientation is Horizontal.
        if (PackedConstraints.hasBoundedHeight(constraints) && this.orientation != Direction.Horizontal) {
            int size = Math.round(PackedConstraints.maxHeight(constraints) * this.fraction);
            int lower = PackedConstraints.minHeight(constraints);
            int upper = PackedConstraints.maxHeight(constraints);
            if (size < lower) {
                size = lower;
            }
            if (size <= upper) {
                upper = size;
            }
            minHeight = upper;
            maxHeight = upper;
        } else {
            minHeight = PackedConstraints.minHeight(constraints);
            maxHeight = PackedConstraints.maxHeight(constraints);
        }
        SizedLayout placeable = measurable.getFrameAt(PackedConstraints.pack(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.width;
        int height = placeable.height;
        PlacementAction placement = new PlacementAction(placeable, 1);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
    }

}
