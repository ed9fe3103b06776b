package unnamed;

/**
 * The body colours (RGB) that a plain street car is painted in (VehicleFactory's Kopeika): those
 * of the civilian Ford Crown (VehicleSymbol.BODY_COLORS).
 */
public final class CarPalette {
    public static final int[] colors = {3158064, 8947848, 15658734, 5580582, 2175566, 11704711};

    private CarPalette() {
    }
}
