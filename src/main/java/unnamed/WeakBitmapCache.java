package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

/**
 * The image loader's weak memory cache: bitmaps held by weak reference under their cache key,
 * pruned of collected ones as it fills or when memory is trimmed.
 */
public interface WeakBitmapCache {
    void putBitmap(ExtrasKey key, Bitmap bitmap, Map extras, int size);

    void trimIfNeeded(int level);
}
