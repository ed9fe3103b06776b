package unnamed;

/**
 * The placement block of SliderLayoutModifier's measure (Compose's ScrollingLayoutNode): the
 * measured child is shifted against the scroll axis by the current scroll, kept within
 * 0..maxScroll, and placed with a layer, mirrored in a right-to-left layout. The type code is the
 * case the caller picked; SliderLayoutModifier passes 3.
 */
public final class PlacementLambda implements ScopeInitializer {
    public final SliderLayoutModifier node;
    public final int maxScroll;
    public final SizedLayout placeable;
    public final int type;

    public PlacementLambda(SliderLayoutModifier node, int maxScroll, SizedLayout placeable, int type) {
        this.node = node;
        this.maxScroll = maxScroll;
        this.placeable = placeable;
        this.type = type;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scroll value is read at placement time, so a scroll only re-places the child.
        int scroll = kotlin.ranges.RangesKt.coerceIn(this.node.state.baseRate.getIntValue(), 0, this.maxScroll);
        int offset = -scroll;
        int x = this.node.vertical ? 0 : offset;
        int y = this.node.vertical ? offset : 0;
        LayoutAlignment.placeRtlAwareWithPaint((LayoutAlignment) scope, this.placeable, x, y);
        return UnitValue.INSTANCE;
    }
}
