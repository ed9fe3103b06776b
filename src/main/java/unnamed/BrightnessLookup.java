/*
 * Gives a brightness value for the owner's current moment. A non-NaN cachedValue wins; otherwise
 * the value comes from a fixed curve of hour keyframes, read at the hour of owner.moment. The
 * constructor sets cachedValue to NaN, so a new instance reads the curve until some caller stores
 * a number in the public field.
 */
package unnamed;

public final class BrightnessLookup {
    // Keyed by hour of the day
    public static final LerpEvaluator brightnessCurve = new LerpEvaluator(new FloatAndSerializable[]{new FloatAndSerializable(0.0F, 0.083333336F), new FloatAndSerializable(7.0F, 0.33333334F), new FloatAndSerializable(8.0F, 1.0F), new FloatAndSerializable(9.0F, 1.0F), new FloatAndSerializable(10.0F, 0.5833333F), new FloatAndSerializable(17.0F, 0.5833333F), new FloatAndSerializable(18.0F, 1.0F), new FloatAndSerializable(19.0F, 1.0F), new FloatAndSerializable(21.0F, 0.75F), new FloatAndSerializable(22.0F, 0.41666666F), new FloatAndSerializable(23.0F, 0.16666667F)}, 0);
    /**
     * NaN means "no override". Any other value is returned as is, whatever the hour.
     */
    public float cachedValue;
    public final LandscapeContext owner;

    public BrightnessLookup(LandscapeContext owner) {
        this.owner = owner;
        this.cachedValue = Float.NaN;
    }

    /**
     * Nothing here writes cachedValue back, so with no override the curve is evaluated again on
     * every call.
     */
    public final float getBrightness() {
        if (!Float.isNaN(cachedValue)) {
            return cachedValue;
        }
        // The evaluator's result is unboxed as a Float, so it must produce one for any hour the
        // moment can report.
        return (Float) brightnessCurve.evaluate(owner.moment.getHourOfDay());
    }
}
