package androidx.appcompat.widget;

import android.graphics.drawable.Drawable;

/**
 * Reaches appcompat's package-private DrawableUtils.fixDrawable, for the tree's copy of
 * DrawableUtils (unnamed.PorterDuffModeParser).
 */
public final class DrawableUtilsAccess {
    private DrawableUtilsAccess() {
    }

    /** Works around the vector drawables of API 29-30 that miss a state change. */
    public static void fixDrawable(Drawable drawable) {
        DrawableUtils.fixDrawable(drawable);
    }
}
