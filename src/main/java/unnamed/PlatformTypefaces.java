package unnamed;

import android.os.Build;

/**
 * FontCacheLoader's platform typeface loader: holds the TypefaceLoader for this device, the API 28
 * weight-aware one (kind 28) from Android 9 on, the style-mapping one (kind 0) before.
 */
public final class PlatformTypefaces {
    public final TypefaceLoader value = new TypefaceLoader(Build.VERSION.SDK_INT >= 28 ? 28 : 0);
}
