/*
 * A pair of conversions between two units: forward maps a value one way, and inverse maps it back.
 */
package unnamed;

public interface UnitConversion {
    double forward(double d);

    double inverse(double d);
}
