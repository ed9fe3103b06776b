package unnamed;

import java.util.function.DoubleUnaryOperator;

/**
 * A transfer curve of a Compose RGB colour space handed to the platform's ColorSpace.Rgb: kind 0
 * is the space's encoding curve (oetf), kind 1 its decoding curve (eotf); both apply the curve.
 */
public final class ColorCurve implements DoubleUnaryOperator {
    public final int kind;
    public final ScaledValueMapper curve;

    public ColorCurve(int kind, ScaledValueMapper curve) {
        this.kind = kind;
        this.curve = curve;
    }

    @Override
    public final double applyAsDouble(double x) {
        return ((Number) this.curve.invoke(Double.valueOf(x))).doubleValue();
    }
}
