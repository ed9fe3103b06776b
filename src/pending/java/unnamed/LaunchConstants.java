/*
 * Loading this class sets FIRST_INDEX to 0 and constructs a discarded PurchasePage(0).
 */
package unnamed;

public abstract class LaunchConstants {
   public static final int FIRST_INDEX;

   static {
      FIRST_INDEX = 0;
      new PurchasePage(0);
   }
}
