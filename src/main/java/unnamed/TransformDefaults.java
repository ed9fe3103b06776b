/*
 * Holds one shared default ShapeAppearance built once, at class load.
 */
package unnamed;

public abstract class TransformDefaults {
    public static final ShapeAppearance DEFAULT_TRANSFORM;

    static {
        LazyValueSupplier supplier = new LazyValueSupplier(19);
        DEFAULT_TRANSFORM = new ShapeAppearance(0, supplier);
    }
}
