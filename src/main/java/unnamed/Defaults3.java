/*
 * Builds one shared default ShapeAppearance at class load from a lazy supplier.
 */
package unnamed;

public abstract class Defaults3 {
   public static final ShapeAppearance DEFAULT;

   static {
      LazyValueSupplier supplier = new LazyValueSupplier(23);
      DEFAULT = new ShapeAppearance(1, supplier);
   }
}
