/*
 * Curve with a shared default built from three points, passed to LerpEvaluator with 0 as its
 * second argument.
 */
package unnamed;

public final class PointCurve extends LerpEvaluator {
    /**
     * Points in rising order of x: (-10, 1), (-7, 0.5), (-5, 0). The second value falls from 1 to
     * 0 across them.
     */
    static public final PointCurve DEFAULT = new PointCurve(
            new FloatAndSerializable[] {
                    new FloatAndSerializable(-10.0f, 1.0f),
                    new FloatAndSerializable(-7.0f, 0.5f),
                    new FloatAndSerializable(-5.0f, 0.0f)
            },
            0
    );
    
    public PointCurve(FloatAndSerializable[] a, int x) {
        super(a, x);
    }
}
