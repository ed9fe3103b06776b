/*
 * Lets a view accept a tint list and a tint mode for its compound drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface CompoundDrawableTintTarget {
   void setSupportCompoundDrawablesTintList(ColorStateList tintList);

   void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode);
}
