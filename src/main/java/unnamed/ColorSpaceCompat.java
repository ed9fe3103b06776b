package unnamed;

import android.os.Build;

/**
 * Guards the platform color space calls of AndroidCompat.toColorSpace: android.graphics.ColorSpace
 * and its Rgb spaces exist from API 26.
 */
public final class ColorSpaceCompat {
    private ColorSpaceCompat() {
    }

    /** Throws when the platform has no ColorSpace (below API 26). */
    public static void checkAvailable() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("ColorSpace needs API 26, running on " + Build.VERSION.SDK_INT);
        }
    }
}
