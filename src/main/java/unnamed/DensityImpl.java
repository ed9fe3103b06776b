/*
 * Holds a display density and a font scale as a value object and converts between units with them.
 * Plain conversions multiply or divide by the density directly. Rounded, packed-long and
 * font-scaled conversions go to CommonHelpers with this instance passed in, so those helpers read
 * the same two values through the interface getters. Equality, hash and text form all use both
 * floats.
 */
package unnamed;

public final class DensityImpl implements UnitConverter {
   public final float density;
   public final float fontScale;

   public DensityImpl(float density, float fontScale) {
      this.density = density;
      this.fontScale = fontScale;
   }

   @Override
   public final float getScale() {
      return this.density;
   }

   @Override
   public final float getUnitSize() {
      return this.fontScale;
   }

   /**
    * Multiplies by the density: with density 2.5, an input of 4 gives 10.
    */
   @Override
   public final float fromDp(float value) {
      return getScale() * value;
   }

   @Override
   public final int toRoundedInt(float value) {
      return CommonHelpers.toRoundedPx(this, value);
   }

   @Override
   public final long toLongUnits(long size) {
      return CommonHelpers.toPxPacked(size, this);
   }

   @Override
   public final float toFloatUnits(long value) {
      return CommonHelpers.spToPxFloat(value, this);
   }

   @Override
   public final float toDp(long value) {
      return CommonHelpers.spToPx(value, this);
   }

   /**
    * Divides by the density first and then hands the result to the helper for packing; with
    * density 2, an input of 24 becomes 12 before packing.
    */
   @Override
   public final long toLongValue(float value) {
      return CommonHelpers.pxToSpPacked(this, toPixels(value));
   }

   /**
    * Inverse of fromDp: with density 3, an input of 9 gives 3.0. A zero density yields infinity or
    * NaN rather than an exception.
    */
   @Override
   public final float toFloatFromInt(int value) {
      return value / getScale();
   }

   @Override
   public final float toPixels(float value) {
      return value / getScale();
   }

   /**
    * Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This keeps
    * equals consistent with the Float.hashCode values used in hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof DensityImpl) {
         float ownValue = this.density;
         float otherDensity = ((DensityImpl)other).density;
         if (Float.compare(ownValue, otherDensity) != 0) {
            return false;
         } else {
            ownValue = this.fontScale;
            float otherFontScale = ((DensityImpl)other).fontScale;
            if (Float.compare(ownValue, otherFontScale) != 0) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier combination: the density hash times 31, plus the font scale hash.
      int result = Float.hashCode(this.density);
      result *= 31;
      int fontScaleHash = Float.hashCode(this.fontScale);
      return result + fontScaleHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DensityImpl(density=");
      float value = this.density;
      builder.append(value);
      builder.append(", fontScale=");
      value = this.fontScale;
      builder.append(value);
      builder.append(')');
      return builder.toString();
   }
}
