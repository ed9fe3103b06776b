package unnamed;

import android.view.View;

/**
 * The shadow colour setters of API 28 views (Compose's ViewLayerVerificationHelper28), which
 * ViewLayer calls only from API 28 on: each takes the colour as an ARGB int.
 */
public final class ViewShadowCompat {
    private ViewShadowCompat() {
    }

    public static void applyAmbientShadowColor(int argb, View view) {
        view.setOutlineAmbientShadowColor(argb);
    }

    public static void applySpotShadowColor(int argb, View view) {
        view.setOutlineSpotShadowColor(argb);
    }
}
