package unnamed;

/**
 * A lazy value's initializer, chosen by kind. Kind 29 makes the sun position calculator that
 * WeatherController (type 4) creates on first use.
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
            default:
                throw new IllegalStateException("Unknown producer kind " + this.kind);
        }
    }
}
