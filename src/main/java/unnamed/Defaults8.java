/*
 * Holds a shared lazy value built with id 27; loading the class also constructs a
 * MultiModeAdapter.
 */
package unnamed;

public abstract class Defaults8 {
   public static final LazyImpl DEFAULT_LAZY = new LazyImpl(27);

   static {
      new MultiModeAdapter();
   }
}
