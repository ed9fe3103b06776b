/*
 * Curve built from float-keyed pairs, with a shared default curve of two points at 0 and 20.
 */
package unnamed;

public final class LookupCurve extends CurveBase {
    public static final LookupCurve DEFAULT_CURVE = new LookupCurve(new FloatAndSerializable[]{new FloatAndSerializable(0.0f, 32168), new FloatAndSerializable(20.0f, 1712936)});

    public LookupCurve(FloatAndSerializable[] pairs) {
        super(pairs);
    }
}
