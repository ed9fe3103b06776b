/*
 * Stateless singleton that hands a radius straight to RippleDrawable.setRadius.
 */
package unnamed;

import android.graphics.drawable.RippleDrawable;

public final class RippleHelper {
    public static final RippleHelper INSTANCE = new RippleHelper();

    public final void setRadius(RippleDrawable drawable, int radius) {
        drawable.setRadius(radius);
    }
}
