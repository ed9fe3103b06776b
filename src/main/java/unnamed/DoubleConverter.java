package unnamed;

/**
 * Converts a value of one unit into its aspect's base unit (forward) and back (inverse).
 */
public interface DoubleConverter {
    double forward(double value);

    double inverse(double value);
}
