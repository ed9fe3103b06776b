/*
 * Two-argument function that builds a gradient from a LayoutAlignment and a Number, over a fixed
 * SizedSource array. callId 0 passes true to ResultUtils.buildGradient, and every other id passes
 * false.
 */
package unnamed;

public final class GradientTransform extends FunctionBase2 implements BinaryFunction {
    public final int callId;
    public final SizedSource[] scopesFlat;

    public GradientTransform(SizedSource[] scopesFlat, int callId) {
        super(2);
        this.callId = callId;
        this.scopesFlat = scopesFlat;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.callId;
        SizedSource[] sizedSourceArr = this.scopesFlat;
        switch (i) {
            case 0:
                // p1 must be a Number; a non-Number p1 fails with a ClassCastException.
                return ResultUtils.buildGradient((LayoutAlignment) p0, true, sizedSourceArr, ((Number) p1).floatValue());
            default:
                return ResultUtils.buildGradient((LayoutAlignment) p0, false, sizedSourceArr, ((Number) p1).floatValue());
        }
    }
}
