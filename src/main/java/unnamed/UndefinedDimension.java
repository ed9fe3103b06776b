/*
 * Singleton dimension value that prints as "Dimension.Undefined".
 */
package unnamed;

public final class UndefinedDimension extends ViewBridge {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
