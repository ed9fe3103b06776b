package unnamed;

/**
 * A tractor on the street (VehicleFactory's pool): a vehicle of the actors' sprite tree with the
 * chances of its kinds, of which the factory raises the main one.
 */
public final class Tractor extends VehicleActor {
    /** The index of the main kind in chances. */
    public static final int mainIndex = 0;

    /** The chance of each kind (only the main one is known); plain table, nothing reads it yet. */
    public final float[] chances = {1.0F};

    public Tractor(StreetLife streetLife) {
        super(streetLife, "TractorSymbol");
        this.fallbackNames = new String[]{TextStyle.nameOf(5)};
    }
}
