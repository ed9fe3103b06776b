package unnamed;

/**
 * Maps one double to another.
 */
public interface DoubleTransform {
    double transform(double d);
}
