/*
 * Aliases the PRIMARY and SECONDARY CopyTarget constants under color-named fields.
 */
package unnamed;

public abstract class ThemeColors2 {
   public static final CopyTarget PRIMARY_COLOR;
   public static final CopyTarget SECONDARY_COLOR;

   static {
      PRIMARY_COLOR = CopyTarget.PRIMARY;
      SECONDARY_COLOR = CopyTarget.SECONDARY;
   }
}
