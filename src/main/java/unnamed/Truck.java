package unnamed;

/**
 * A street truck (VehicleFactory's pool), built from the lorry symbol of the actors' sprite tree,
 * the tree's truck, with the lorry's length and headlight point (LorrySymbol).
 */
public final class Truck extends VehicleActor {
    /** Which of the two trucks it is (0 or 1, the factory picks); plain field, nothing reads it yet. */
    public int variant;

    public Truck(StreetLife streetLife) {
        super(streetLife, "LorrySymbol");
        setRelativeWidth(160.55F);
        placeHeadlights(72.0F, -27.0F);
        this.fallbackNames = new String[]{TextStyle.nameOf(5)};
    }
}
