/*
 * LRU cache of bitmaps whose capacity is counted in bytes, returning each dropped bitmap to the
 * owner's pool.
 */
package unnamed;

public final class SizedLruCache extends android.util.LruCache {

    public final LazyImpl owner;

    public SizedLruCache(int maxSize, LazyImpl owner) {
        super(maxSize);
        this.owner = owner;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        ExtrasKey extrasKey = (ExtrasKey) key;
        CachedBitmap oldBitmap = (CachedBitmap) oldValue;
        CachedBitmap newBitmap = (CachedBitmap) newValue;
        ((PooledBuffer) this.owner.primary).putBitmap(extrasKey, oldBitmap.bitmap, oldBitmap.metadata, oldBitmap.sizeBytes);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        ExtrasKey extrasKey = (ExtrasKey) key;
        CachedBitmap bitmap = (CachedBitmap) value;

        // Each entry's size is its byte count, so maxSize is a byte budget: 10 entries of 100
        // bytes fill a cache of 1000.
        return bitmap.sizeBytes;
    }
}
