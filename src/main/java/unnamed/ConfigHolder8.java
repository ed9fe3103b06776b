/*
 * Holds a constant default of zero for its users.
 */
package unnamed;

public abstract class ConfigHolder8 {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      new androidx.collection.MutableLongObjectMap(0);
   }
}
