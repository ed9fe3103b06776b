/*
 * Describes a map marker by icon resource id, position and alpha, with an optional bitmap. The
 * bitmap plays no part in equals, hashCode or toString.
 */
package unnamed;

import android.graphics.Bitmap;

public final class MarkerOptions2 {
   public final int iconResId;
   public final GeoPoint position;
   public final float alpha;
   public Bitmap bitmap;

   public MarkerOptions2(int resId, GeoPoint position, float opacity) {
      this.iconResId = resId;
      this.position = position;
      this.alpha = opacity;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;

      if (!(other instanceof MarkerOptions2)) return false;

      MarkerOptions2 that = (MarkerOptions2) other;
      if (this.iconResId != that.iconResId) return false;

      // Positions are compared with Checks.equalsNullSafe.
      if (!Checks.equalsNullSafe(this.position, that.position)) return false;

      // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, matching the
      // floatToIntBits value in hashCode.
      return Float.compare(this.alpha, that.alpha) == 0;
   }

   @Override
   public final int hashCode() {
      int resId = this.iconResId;
      int positionHash = this.position.hashCode();
      return ((Integer.hashCode(resId) * 31 + positionHash)
         * 31 + Float.floatToIntBits(alpha)
      );
   }

   @Override
   public final String toString() {
      return "YoMarkerOptions(iconResId=" + this.iconResId + ", position=" + this.position +
         ", alpha=" + this.alpha + ")";
   }

   /**
    * A bitmap marker gets icon id 0 and full opacity, so two bitmap markers at the same position
    * are equal.
    */
   public MarkerOptions2(Bitmap bitmap, GeoPoint position) {
      this(0, position, 1.0F);
      this.bitmap = bitmap;
   }
}
