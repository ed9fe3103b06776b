/*
 * Measures one child inside padding. It converts the four padding values to pixels and measures
 * the child with the constraints shrunk by the total padding. It then sizes itself to the child
 * plus the padding within the incoming constraints, and places the child offset by start and top.
 */
package unnamed;

public final class PaddingLayoutNode extends ItemKey implements MeasureHost {

    public ValueKey padding;

    @Override
    public final MeasuredTarget measure(MeasureContext measureScope, FrameProvider measurable, long constraints) {
        float start = this.padding.getStart(measureScope.getLayoutDirection());
        float top = this.padding.getTop();
        float end = this.padding.getEnd(measureScope.getLayoutDirection());
        float bottom = this.padding.getBottom();
        // All four sides must be zero or more, otherwise Checks.check is called. NaN passes this
        // test, because Float.compare orders NaN above 0.
        if (((Float.compare(start, 0.0f) >= 0 ? 1 : 0) & (Float.compare(top, 0.0f) >= 0 ? 1 : 0) & (Float.compare(end, 0.0f) >= 0 ? 1 : 0)
                & (Float.compare(bottom, 0.0f) >= 0 ? 1 : 0)) == 0) {
            Checks.check("Padding must be non-negative");
        }
        int left = CommonHelpers.toRoundedPx(measureScope, start);
        // These are rounded pixel sums. For example, start 4 px and end 8 px give 12, which is
        // taken off the child's constraints and added back to the width.
        int horizontal = CommonHelpers.toRoundedPx(measureScope, end) + left;
        int topPx = CommonHelpers.toRoundedPx(measureScope, top);
        int vertical = CommonHelpers.toRoundedPx(measureScope, bottom) + topPx;
        SizedLayout placeable = measurable.getFrameAt(PackedConstraints.of(-horizontal, -vertical, constraints));
        int width = PackedConstraints.constrainWidth(placeable.width + horizontal, constraints);
        int height = PackedConstraints.constrainHeight(placeable.height + vertical, constraints);
        ValueBinder placement = new ValueBinder(placeable, left, topPx, 1);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, placement);
    }

}
