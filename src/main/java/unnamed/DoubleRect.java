/*
 * Mutable rectangle that stores its four edges as double coordinates, with no validation.
 */
package unnamed;

public final class DoubleRect {
    public double left;
    public double top;
    public double right;
    public double bottom;
}
