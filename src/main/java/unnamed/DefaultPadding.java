/*
 * Sets the static stability field to zero, passes a fixed long to AnimatorController.argb once,
 * then checks padding values before use.
 */
package unnamed;

public abstract class DefaultPadding {
   public static final int stability;

   static {
      stability = 0;
      AnimatorController.argb(4284900966L);
      // Validates that the default padding values are non-negative.
      if (((0.0F >= 0.0F ? 1 : 0) & (0.0F >= 0.0F ? 1 : 0) & (0.0F >= 0.0F ? 1 : 0) & (0.0F >= 0.0F ? 1 : 0)) == 0) {
         ComposeChecks.throwIllegalArgument("Padding must be non-negative");
      }
   }
}
