/*
 * Value object holding a horizontal offset dx, passing 3 to ValueFlags; equality, hashing and text
 * all come from dx alone.
 */
package unnamed;

public final class RelativeHorizontalTo extends ValueFlags {
   public final float dx;

   public RelativeHorizontalTo(float dx) {
      super(3);
      this.dx = dx;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this != other) {
         if (!(other instanceof RelativeHorizontalTo)) {
            return false;
         }

         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
         // floatToIntBits hash.
         if (Float.compare(this.dx, ((RelativeHorizontalTo) other).dx) == 0) {
            equal = true;
         } else {
            equal = false;
         }
      } else {
         equal = true;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.dx);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("RelativeHorizontalTo(dx=");
      builder.append(this.dx);
      builder.append(')');
      return builder.toString();
   }
}
