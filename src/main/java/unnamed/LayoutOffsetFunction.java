/*
 * Places a measured child inside a box of the stored width and height. invoke works out the space
 * left over on each axis and passes it, with the layout direction, to the node's arrangement
 * function. It then places the child at the packed offset that function returns.
 */
package unnamed;

public final class LayoutOffsetFunction implements ScopeInitializer {
    public final OrientedLayoutNode node;
    public final SizedLayout placeable;
    public final int height;
    public final int width;
    public final MeasureContext density;

    public LayoutOffsetFunction(OrientedLayoutNode node, int width, SizedLayout placeable, int height, MeasureContext density) {
        this.node = node;
        this.width = width;
        this.placeable = placeable;
        this.height = height;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutAlignment layoutAlignment = (LayoutAlignment) obj;
        BinaryFunction placementStrategy = this.node.arrangement;
        SizedLayout sizedLayout = this.placeable;
        int freeWidth = this.width - sizedLayout.width;
        int layoutHeight = sizedLayout.height;
        // free width in the high 32 bits, free height in the low 32 bits
        long packed = (long) freeWidth << 32 | this.height - layoutHeight & 0xFFFFFFFFL;
        // For a box width of 100 and a child width of 60, the free width is 40. The mask on the
        // line above keeps a negative free height from overwriting the high 32 bits.
        LayoutAlignment.placeAtPacked(layoutAlignment, sizedLayout, ((PackedIntPair) placementStrategy.invoke(new PackedSize2(packed), this.density.getLayoutDirection())).value);
        return UnitValue.INSTANCE;
    }
}
