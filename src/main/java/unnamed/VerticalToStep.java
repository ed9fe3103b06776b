/*
 * Step holding one y value, passing 3 to ValueFlags; equality uses Float.compare, so NaN equals
 * NaN and 0.0 differs from -0.0, matching the floatToIntBits hash.
 */
package unnamed;

public final class VerticalToStep extends ValueFlags {
   public final float y;

   public VerticalToStep(float y) {
      super(3);
      this.y = y;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof VerticalToStep)
            ? false
            : Float.compare(this.y, ((VerticalToStep)other).y) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.y);
   }

   @Override
   public final String toString() {
      return MathUtils.appendFloatAndChar(new StringBuilder("VerticalTo(y="), this.y, ')');
   }
}
