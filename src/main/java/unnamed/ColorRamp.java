package unnamed;

/**
 * A colour ramp: RGB colours at key positions, blended channel by channel in between.
 */
public final class ColorRamp extends CurveBase {
    /**
     * The water colour ramp (LookupCurve.DEFAULT_CURVE's stops).
     */
    public static final ColorRamp DEFAULT_RAMP = new ColorRamp(new RampStop[]{new RampStop(0.0f, 32168), new RampStop(20.0f, 1712936)});

    public ColorRamp(RampStop[] stops) {
        super(stops);
    }

    public final Object valueAt(float x) {
        return evaluate(x);
    }
}
