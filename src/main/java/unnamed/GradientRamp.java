/*
 * Curve built from an array of points; the shared default ramp has two points, at positions 0 and
 * 20.
 */
package unnamed;

public final class GradientRamp extends CurveBase {
    public static final GradientRamp DEFAULT_RAMP = new GradientRamp(new CurvePoint[]{new CurvePoint(0.0f, 32168), new CurvePoint(20.0f, 1712936)});

    public GradientRamp(CurvePoint[] newPoints) {
        super(newPoints);
    }
}
