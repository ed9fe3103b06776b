/*
 * Picks a view helper once at class load, ViewTransitionUtils on API 29 and above and
 * ViewUtilsCompat below, and routes both static methods to that instance.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewAnimationUtils2 {
    public static ViewUtilsCompat impl;
    public static final NamedProperty translationAlphaProperty;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewTransitionUtils();
        } else {
            impl = new ViewUtilsCompat();
        }
        // Exposes a Float property named translationAlpha for use in animations.
        translationAlphaProperty = new NamedProperty("translationAlpha", 9, Float.class);
        new NamedProperty("clipBounds", 10, Rect.class);
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottomCompat(v, left, top, right, bottom);
    }

    public static void setTransitionAlpha(View view, int value) {
        impl.setViewFlagsCompat(view, value);
    }
}
