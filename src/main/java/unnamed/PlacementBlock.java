package unnamed;

/**
 * A layout's placement block that places its one measured child at the layout's origin
 * (Compose's `layout(w, h) { placeable.place(0, 0) }`): AnimatedTextLayoutNode's look-ahead
 * pass (kind 4) and its pass while the animation is off (kind 5) place the child unmoved.
 */
public final class PlacementBlock implements ScopeInitializer {
    public final SizedLayout placeable;
    public final int kind;

    public PlacementBlock(SizedLayout placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 4:
            case 5:
                LayoutAlignment.placeAt((LayoutAlignment) scope, this.placeable, 0, 0);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("No placement for kind " + this.kind);
        }
    }
}
