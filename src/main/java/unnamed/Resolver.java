package unnamed;

/**
 * The current location of a weather model as ContentModeTracker reads it to pick the landscape's
 * content mode: its id, whether it is hidden, and whether it is day (the sun above the horizon) or
 * night (the sun below the civil twilight line, -6 degrees) there now; between the two is dusk.
 */
public final class Resolver {
    public final LocationInfo info;

    public Resolver(LocationInfo info) {
        this.info = info;
    }

    public final String getId() {
        return this.info.getId();
    }

    /** No location in the tree is hidden. */
    public final boolean isHidden() {
        return false;
    }

    private double getSunElevation() {
        SunPositionCalculator calculator = this.info.sunCalculator;
        calculator.updateTime(Clock2.getCurrentTime());
        return calculator.computePosition(this.info.getEarthPosition()).sun.elevation;
    }

    public final boolean isDay() {
        return getSunElevation() > 0.0d;
    }

    public final boolean isNight() {
        return getSunElevation() < -6.0d;
    }
}
