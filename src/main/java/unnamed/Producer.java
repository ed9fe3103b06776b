package unnamed;

/**
 * A lazy value's initializer, chosen by kind. Kind 29 makes the sun position calculator that
 * WeatherController (type 4) creates on first use; kinds 5 to 15 make the built-in landscapes of
 * LandscapeIndex.
 */
public final class Producer implements NoArgAction {
    public final int kind;

    public Producer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 29:
                return new SunPositionCalculator();
            case 5: case 6: case 7: case 8: case 9: case 10: case 11: case 12: case 13: case 14: case 15:
                // The built-in landscapes (LandscapeIndex), made as ServiceFactory makes them.
                return new ServiceFactory(this.kind).invoke();
            default:
                throw new IllegalStateException("Unknown producer kind " + this.kind);
        }
    }
}
