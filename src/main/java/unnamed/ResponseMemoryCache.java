package unnamed;

import android.util.LruCache;

/**
 * The driver's cache of compiled statements by identifier; a statement that is evicted is closed.
 */
public final class ResponseMemoryCache extends LruCache {
    public ResponseMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        if (evicted) {
            ((SqliteStatement) oldValue).close();
        }
    }
}
