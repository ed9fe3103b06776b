/*
 * Wraps an Android DisplayCutout to give waterfall insets on every API level, with equality and
 * hashing taken from the wrapped cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
   public final DisplayCutout cutout;

   public DisplayCutoutCompat(DisplayCutout cutout) {
      this.cutout = cutout;
   }

   public final EdgeInsets getInsets() {
      EdgeInsets insets;
      // getWaterfallInsets exists only from API 30, so older devices report EdgeInsets.ZERO.
      if (Build.VERSION.SDK_INT >= 30) {
         insets = EdgeInsets.fromPlatform(this.cutout.getWaterfallInsets());
      } else {
         insets = EdgeInsets.ZERO;
      }

      return insets;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            // Equality requires the same class and equal cutouts, which matches hashCode
            // delegating to the cutout.
            if (DisplayCutoutCompat.class == otherClass) {
               return this.cutout.equals(((DisplayCutoutCompat)other).cutout);
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.cutout.hashCode();
   }

   @Override
   public final String toString() {
      return "DisplayCutoutCompat{" + this.cutout + "}";
   }
}
