/*
 * Maps a corner-shape key to a shape for Compose. getTypography reads the Shapes scheme through
 * the composition local, which is the shapes local. It returns a scheme entry, a fixed shape, or a
 * copy of an entry with some corners set to zero.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class TypographyLookup {

   public static final StaticLocal LocalTypography;

   static {
      DefaultShapeSchemeFactory factory = DefaultShapeSchemeFactory.INSTANCE;
      LocalTypography = ShapesKt.LocalShapes;
   }

   public static final EventSource getTypography(Composer composer, int key) {
      StaticLocal local = TypographyLookup.LocalTypography;
      Shapes scheme = (Shapes) composer.consume(local);
      // key is the unboxed ShapeKeyTokens value, ordinal + 1 (0 stands for null): the modal
      // sheet's key 2 is CornerExtraLargeTop.
      switch (KotlinHelpers.ordinalOf(key) - 1) {
      case 0:
         return scheme.extraLarge;
      case 1:
         return withZeroSpacing(scheme.extraLarge);
      case 2:
         return scheme.extraSmall;
      case 3:
         return withZeroSpacing(scheme.extraSmall);
      case 4:
         return CornerSizes.DEFAULT_CORNERS;
      case 5:
         return scheme.large;
      case 6:
         // Copies the large shape with two corner sizes replaced by zero, chosen by mask 6.
         return CornerShape.copy(scheme.large, new CornerSizeValue(0.0F), null, new CornerSizeValue(0.0F), 6);
      case 7:
         return withZeroSpacing(scheme.large);
      case 8:
         return scheme.medium;
      case 9:
         return LayerScope.RECTANGLE;
      case 10:
         return scheme.small;
      // An unmatched key ends in a no-when-branch error.
      default:
         ThrowHelpers.throwNoWhenBranch();
         return null;
      }
   }

   /**
    * Copies the shape with two corner sizes set to zero, chosen by mask 3, and keeps the rest.
    */
   public static final CornerShape withZeroSpacing(CornerShape shape) {
      CornerSizeValue corner = new CornerSizeValue(0.0F);
      return CornerShape.copy(shape, null, new CornerSizeValue(0.0F), corner, 3);
   }
}
