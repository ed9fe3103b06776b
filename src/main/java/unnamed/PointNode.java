package unnamed;

/**
 * Measures its child at a fixed width and height (x by y, in dp), kept within the incoming
 * constraints.
 */
final class PointNode extends ItemKey implements MeasureHost {
    public float x;
    public float y;

    @Override
    public final MeasuredTarget measure(MeasureContext measureScope, FrameProvider measurable, long constraints) {
        int width = PackedConstraints.constrainWidth(CommonHelpers.toRoundedPx(measureScope, this.x), constraints);
        int height = PackedConstraints.constrainHeight(CommonHelpers.toRoundedPx(measureScope, this.y), constraints);
        SizedLayout placeable = measurable.getFrameAt(PackedConstraints.pack(width, width, height, height));
        PlacementAction placement = new PlacementAction(placeable, 1);
        return measureScope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, placement);
    }
}
