package unnamed;

import android.app.WallpaperColors;
import android.graphics.Color;
import android.os.Build;

/**
 * Makes platform WallpaperColors (API 27) from the theme's three colours, for
 * AndroidCompat.toWallpaperColors.
 */
public final class WallpaperColorsCompat {
    private WallpaperColorsCompat() {
    }

    /** Throws when the platform has no WallpaperColors (below API 27). */
    public static void checkAvailable() {
        if (Build.VERSION.SDK_INT < 27) {
            throw new UnsupportedOperationException("WallpaperColors needs API 27, running on " + Build.VERSION.SDK_INT);
        }
    }

    /** Wallpaper colours with the given primary, secondary and tertiary colours. */
    public static WallpaperColors create(Color primary, Color secondary, Color tertiary) {
        return new WallpaperColors(primary, secondary, tertiary);
    }
}
