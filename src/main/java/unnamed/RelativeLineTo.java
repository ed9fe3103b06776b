/*
 * Immutable relative line segment (dx, dy) that passes 3 to ValueFlags. Equality uses
 * Float.compare on both fields, so NaN equals NaN and 0.0 differs from -0.0, consistent with
 * hashCode's floatToIntBits.
 */
package unnamed;

public final class RelativeLineTo extends ValueFlags {
   public final float dx;
   public final float dy;

   public RelativeLineTo(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RelativeLineTo)) {
         return false;
      } else {
         RelativeLineTo line = (RelativeLineTo)other;
         return Float.compare(this.dx, line.dx) != 0?false:Float.compare(this.dy, line.dy) == 0;
      }
   }

   @Override
   public final int hashCode() {
      int dxBits = Float.floatToIntBits(this.dx);
      // Standard 31-multiplier combination: equal objects always produce equal hashes.
      return dxBits * 31 + Float.floatToIntBits(this.dy);
   }

   @Override
   public final String toString() {
      return MathUtils.appendFloatAndChar(new StringBuilder("RelativeLineTo(dx=").append(this.dx).append(", dy="), this.dy, ')');
   }
}
