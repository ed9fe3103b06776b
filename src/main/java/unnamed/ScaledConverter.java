package unnamed;

/**
 * A unit that is a fixed multiple of its aspect's base unit: factor base units make one.
 */
public final class ScaledConverter implements DoubleConverter {
    public final double factor;

    public ScaledConverter(double factor) {
        this.factor = factor;
    }

    public double forward(double value) {
        return value * this.factor;
    }

    public double inverse(double value) {
        return value / this.factor;
    }
}
