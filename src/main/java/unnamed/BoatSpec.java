/*
 * Builds VesselSpec presets: each constructor chooses the fixed numbers it passes to the
 * superclass from a small integer kind, plus caller-supplied values.
 */
package unnamed;

public final class BoatSpec extends VesselSpec {
    public BoatSpec(float f, int i, int i2) {
        // Kind 3 has its own value in every chosen slot; kind 4 differs from all other kinds only
        // in the second value (300) and the pair (150, 500).
        super(i2 == 3 ? 360.0f : 60.0f, i2 == 3 ? 24.0f : i2 == 4 ? 300.0f : 150.0f, i2 == 3 ? new FloatPair(400.0f, 1000.0f) : i2 == 4 ? new FloatPair(150.0f, 500.0f) : new FloatPair(300.0f, 500.0f), i2 == 3 ? 0.0f : -0.5f, i, 0, f);
    }

    public BoatSpec(int i) {
        // Calls the four-argument constructor with kind 0, so its non-1 branch applies: 360, pair
        // (1500, 4400), -0.6 and 10000, with 100 and 0 as the float values.
        this(100.0f, 0.0f, i, 0);
    }

    public BoatSpec(float f, float f2, int i, int i2) {
        super(i2 == 1 ? 240.0f : 360.0f, f, i2 == 1 ? new FloatPair(400.0f, 1000.0f) : new FloatPair(1500.0f, 4400.0f), i2 == 1 ? 0.0f : -0.6f, i, i2 == 1 ? 50 : 10000, f2);
    }

    public BoatSpec(int i, float f, float f2) {
        super(0.0f, f, new FloatPair(400.0f, 750.0f), 0.0f, i, 99, f2);
    }
}
