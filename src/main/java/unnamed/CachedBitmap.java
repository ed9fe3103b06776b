/*
 * Holds a decoded bitmap together with an untyped metadata map and a byte size the caller
 * supplies, all fixed once constructed.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {
    public final Bitmap bitmap;
    public final Map metadata;
    public final int sizeBytes;

    public CachedBitmap(Bitmap bitmap, Map metadata, int sizeBytes) {
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.sizeBytes = sizeBytes;
    }
}
