/*
 * Holds one shared ShapeAppearance, built once at class load from a SwitchSupplier of kind 15.
 */
package unnamed;

public abstract class Defaults2 {
        public static final ShapeAppearance DEFAULT_RENDERER;

        static {
            SwitchSupplier block = new SwitchSupplier(15);
            DEFAULT_RENDERER = new ShapeAppearance(1, block);
        }
}
