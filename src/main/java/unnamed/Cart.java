package unnamed;

/**
 * A cart on the street, the rarest entry of VehicleFactory's pools: a vehicle of the actors'
 * sprite tree that the factory mirrors half of the time.
 */
public final class Cart extends VehicleActor {
    /** Whether the cart is drawn mirrored; the factory sets it at random. */
    public boolean mirrored;

    public Cart(StreetLife streetLife) {
        super(streetLife, "CartSymbol");
    }
}
