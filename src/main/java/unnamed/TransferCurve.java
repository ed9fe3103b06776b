package unnamed;

/**
 * A transfer function of an RGB color space (Compose's DoubleFunction): maps a component value
 * between linear light and its encoded form.
 */
public interface TransferCurve {
    double convert(double x);
}
