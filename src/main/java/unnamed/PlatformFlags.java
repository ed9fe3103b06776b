package unnamed;

import android.os.Build;

/**
 * Whether the app runs inside the layout preview (Compose's IsRunningInPreview: the preview's
 * device is "layoutlib"). ConditionalUpdater then attaches the ripple node that draws its ripples
 * itself (PrecipitationLayer) instead of the one that needs the view's pooled ripple hosts
 * (TextureComposeSurface).
 */
public final class PlatformFlags {
    public static final boolean isSupported = "layoutlib".equals(Build.DEVICE);

    private PlatformFlags() {
    }
}
