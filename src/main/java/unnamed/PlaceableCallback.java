package unnamed;

/**
 * The placement block of a layout node's measure (coil-compose's ContentPainterNode: place the
 * measured child at the origin, mirrored in a right-to-left layout). The type code is the case
 * the caller picked; ScaledContentNode passes 3.
 */
public final class PlaceableCallback implements ScopeInitializer {
    public final SizedLayout placeable;
    public final int type;

    public PlaceableCallback(SizedLayout placeable, int type) {
        this.placeable = placeable;
        this.type = type;
    }

    @Override
    public final Object invoke(Object scope) {
        LayoutAlignment.placeRtlAware((LayoutAlignment) scope, this.placeable, 0, 0);
        return UnitValue.INSTANCE;
    }
}
