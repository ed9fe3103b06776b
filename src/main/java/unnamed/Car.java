package unnamed;

/**
 * A plain street car built from a named car symbol of the actors' sprite tree (for example the
 * "KopeikaSymbol" of VehicleFactory), with its length, wheel size and headlight point given by
 * the caller, as VehicleSymbol and the other vehicle symbols set theirs in their constructors.
 * Written from its callers (VehicleFactory); the numeric presets that VehicleFactory and
 * StreetScene also construct named their own car symbols, which no file of the tree keeps.
 */
public final class Car extends VehicleActor {
    /** The preset number the car was made with (VehicleFactory gives the Kopeika 2). */
    public final int preset;
    /** Length in unscaled symbol units, as set by setLength; NaN until set. */
    public float length = Float.NaN;
    /** Wheel diameter in unscaled symbol units, as set by setWheelSize; NaN until set. */
    public float wheelSize = Float.NaN;

    /** The car's look (CarSkin); the factory gives the Kopeika the plain one. Nothing reads it yet. */
    public CarSkin skin;

    /**
     * A car by preset number alone (VehicleFactory's and StreetScene's cars). The symbols that the
     * numbered presets named are lost; they are built from the one car symbol the tree names with
     * a preset, the Kopeika's.
     */
    public Car(StreetLife streetLife, int preset) {
        this(streetLife, "KopeikaSymbol", preset);
    }

    public Car(StreetLife streetLife, String symbolName, int preset) {
        super(streetLife, symbolName);
        this.preset = preset;
    }

    /** The car's length in unscaled symbol units; the street spacing uses it as the width. */
    public final void setLength(float length) {
        this.length = length;
        setRelativeWidth(length);
    }

    /**
     * The wheel diameter in unscaled symbol units (the bus has 23.2, the taxi 12.85 in
     * VehicleSymbol); the wheels then turn by distance over their radius.
     */
    public final void setWheelSize(float size) {
        this.wheelSize = size;
        updateWheelRotation();
    }

    /**
     * The point at the car's front, in unscaled symbol units, where the headlight sits: about
     * half the length ahead and a little above the ground, as VehicleSymbol places each of its
     * cars' headlights (the Fiat 500 of length 130 at 63, -25).
     */
    public final void setWheelOffset(float x, float y) {
        placeHeadlights(x, y);
    }

    @Override
    public void setupContainer(GroupActor container) {
        super.setupContainer(container);
        // A wheel size set by the caller wins over the one measured from the wheel sprite.
        updateWheelRotation();
    }

    private void updateWheelRotation() {
        if (Float.isNaN(this.wheelSize)) {
            return;
        }
        float diameter = this.wheelSize * landscapeView.pixelScale * this.scale;
        if (diameter > 0.0f) {
            this.wheelRotationFactor = 2.0f / diameter;
        }
    }
}
