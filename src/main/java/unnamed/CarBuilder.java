package unnamed;

/**
 * Builds a car for a cars part (EventDispatcher2 kind 0): the part configures it with the car it
 * sends (car), build gives that car to be placed, release lets go of it once it is placed.
 */
public final class CarBuilder {
    public LandscapeActorBase car;

    public final LandscapeActorBase build() {
        return this.car;
    }

    public final void release() {
        this.car = null;
    }
}
