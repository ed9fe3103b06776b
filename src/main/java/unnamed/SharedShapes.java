/*
 * Holds one shared ShapeAppearance instance that is reused as the default.
 */
package unnamed;

public abstract class SharedShapes {
    public static final ShapeAppearance DEFAULT_SHAPE = new ShapeAppearance(1, new SwitchSupplier2(19));
}
