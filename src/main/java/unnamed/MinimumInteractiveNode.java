package unnamed;

/**
 * The node of NativeSocket (Compose Material's MinimumInteractiveModifierNode): while
 * SurfaceLocals.LOCAL holds, its child is measured as it is and the node takes at least 48 dp each
 * way, the child centred in it.
 */
public final class MinimumInteractiveNode extends ItemKey implements MeasureHost {
    /** The minimum interactive size, in dp. */
    public static final float MIN_SIZE_DP = 48.0F;

    @Override
    public final MeasuredTarget measure(MeasureContext measureScope, FrameProvider measurable, long constraints) {
        SizedLayout placeable = measurable.getFrameAt(constraints);
        boolean enforce = isAttached() && ((Boolean) AnimatableOps.currentValueOf(this, SurfaceLocals.LOCAL)).booleanValue();
        int minSize = CommonHelpers.toRoundedPx(measureScope, MIN_SIZE_DP);
        int width = enforce ? Math.max(placeable.width, minSize) : placeable.width;
        int height = enforce ? Math.max(placeable.height, minSize) : placeable.height;
        int x = Math.round((width - placeable.width) / 2.0F);
        int y = Math.round((height - placeable.height) / 2.0F);
        return measureScope.layout(width, height, EmptyMap.INSTANCE, new ValueBinder(placeable, x, y, 1));
    }
}
