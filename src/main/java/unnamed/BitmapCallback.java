package unnamed;

import android.graphics.Bitmap;

/**
 * Gets the bitmap a BitmapTarget loaded (only successful loads are passed on).
 */
public interface BitmapCallback {
    void onBitmap(Bitmap bitmap);
}
