package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.util.DisplayMetrics;

/**
 * Bitmap creation that needs API 26: a bitmap with alpha in a given color space.
 */
public final class BitmapApi26 {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, ColorSpace colorSpace) {
        return Bitmap.createBitmap((DisplayMetrics) null, width, height, config, true, colorSpace);
    }
}
