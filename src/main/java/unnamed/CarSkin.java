package unnamed;

/**
 * The look of a plain street car that the factory gives its Kopeika (Car.skin): the car's own
 * symbol painted in its colour layer; it has no state of its own, so one instance serves all.
 */
public final class CarSkin {
    public static final CarSkin INSTANCE = new CarSkin();

    private CarSkin() {
    }
}
