/*
 * Evaluates one of eight transfer curves over a shared TransferFunction, picked by kind: 0, 1, 4
 * and 5 delegate to ColorSpaceIds, 2 and 3 apply a piecewise power curve, and 6 and every other
 * kind apply the matching inverse branches. Each call reads the parameters fresh, and the
 * evaluator keeps no other state.
 */
package unnamed;

public final class CurveEvaluator implements TransferCurve {
    public final int kind;
    public final TransferFunction params;

    public CurveEvaluator(TransferFunction params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final double convert(double v) {
        int kind = this.kind;
        TransferFunction params = this.params;
        switch (kind) {
            case 0:
                return ColorSpaceIds.linearInverse(params, v);
            case 1:
                return ColorSpaceIds.linearForward(params, v);
            case 2:
                {
                    double scale = params.scale;
                    double offset = params.offset;
                    double linearSlope = params.linearSlope;
                    double threshold = params.threshold;
                    double gamma = params.gamma;
                    // Example with scale 1, offset 0, gamma 2, threshold 0.5 and slope 1: v 0.8 is
                    // past the threshold and gives 0.64, while v 0.4 stays on the linear part at
                    // 0.4.
                    return v >= threshold ? Math.pow(scale * v + offset, gamma) : linearSlope * v;
                }
            case 3:
                {
                    double scale = params.scale;
                    double offset = params.offset;
                    double linearSlope = params.linearSlope;
                    double threshold = params.threshold;
                    double extraOffset = params.extraOffset;
                    double linearOffset = params.linearOffset;
                    double gamma = params.gamma;
                    return v >= threshold ? Math.pow(scale * v + offset, gamma) + extraOffset : linearSlope * v + linearOffset;
                }
            case 4:
                return ColorSpaceIds.gammaInverse(params, v);
            case 5:
                return ColorSpaceIds.gammaForward(params, v);
            case 6:
                {
                    double scale = params.scale;
                    double offset = params.offset;
                    double linearSlope = params.linearSlope;
                    double threshold = params.threshold;
                    double gamma = params.gamma;
                    // The threshold is compared in output space, scaled by linearSlope; with the
                    // values above, 0.64 is past 0.5 and returns its square root 0.8, undoing case
                    // 2.
                    return v >= threshold * linearSlope ? (Math.pow(v, 1.0 / gamma) - offset) / scale : v / linearSlope;
                }
            default:
                {
                    double scale = params.scale;
                    double offset = params.offset;
                    double linearSlope = params.linearSlope;
                    double threshold = params.threshold;
                    double extraOffset = params.extraOffset;
                    double linearOffset = params.linearOffset;
                    double gamma = params.gamma;
                    // This is the same inverse with extraOffset removed before the root and
                    // linearOffset before the slope, undoing case 3; kinds outside 0 to 6 also end
                    // here.
                    return v >= threshold * linearSlope ? (Math.pow(v - extraOffset, 1.0 / gamma) - offset) / scale
                            : (v - linearOffset) / linearSlope;
                }
        }
    }
}
