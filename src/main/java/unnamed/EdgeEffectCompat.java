package unnamed;

import android.widget.EdgeEffect;

/**
 * Forwards a pull distance and displacement straight to EdgeEffect.onPull(float, float).
 */
public abstract class EdgeEffectCompat {
    public static void onPull(EdgeEffect edgeEffect, float f, float f2) {
        edgeEffect.onPull(f, f2);
    }
}
