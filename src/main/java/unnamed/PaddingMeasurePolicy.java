/*
 * Layout step that insets a child by four padding values. It measures the child with constraints
 * shrunk by the padding in pixels, then reports the child size plus padding, clamped to the
 * incoming constraints. Placement goes through a SwitchLambda that holds this policy and the
 * measured child.
 */
package unnamed;

public final class PaddingMeasurePolicy extends ItemKey implements MeasureHost {

    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;
    public boolean clipToBounds;

    @Override
    public final MeasuredTarget measure(MeasureContext scope, FrameProvider measurable, long theWord) {
        // Each side is converted to whole pixels separately before the sides are added.
        int horizontal = CommonHelpers.toRoundedPx(scope, paddingLeft) + CommonHelpers.toRoundedPx(scope, paddingRight);
        int vertical = CommonHelpers.toRoundedPx(scope, paddingTop) + CommonHelpers.toRoundedPx(scope, paddingBottom);

        SizedLayout placeable = measurable.getFrameAt(PackedConstraints.offset(-horizontal, -vertical, theWord));
        int width = PackedConstraints.constrainWidth(placeable.width + horizontal, theWord);
        // Clamping can make the reported size differ from child size plus padding when the
        // constraints are tighter.
        int height = PackedConstraints.constrainHeight(placeable.height + vertical, theWord);

        var placement = new SwitchLambda(18, this, placeable);
        return scope.layout(width, height, EmptyMap.INSTANCE, placement);
    }
}
