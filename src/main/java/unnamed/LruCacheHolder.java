/*
 * Rebuilds an androidx LruCache only when the maximum size its state calls for differs from the
 * current cache's. Repeated calls with unchanged state and capacity therefore keep the existing
 * cache and its entries. Callers set state and capacity, then call resizeCache. The kind from the
 * constructor picks a switch branch, and both branches apply the same rules.
 */
package unnamed;

/**
 * Keeps an LruCache (androidx.collection) whose bound follows state: 2 means bounded by capacity, 1 or 3 means
 * unbounded, and any other state drops the cache.
 */
public final class LruCacheHolder {
    public androidx.collection.LruCache cache;
    public int capacity;
    /**
     * Read once at the start of resizeCache, so a change to state or capacity takes effect only on
     * the next call.
     */
    public int state;

    public final int kind;

    public LruCacheHolder(int i) {
        this.kind = i;
    }

    public final void resizeCache() {
        int status = this.state;
        switch (this.kind) {
            case 0: {
                if (status == 2) {
                    int targetSize = this.capacity;
                    // A bounded cache needs a positive capacity; zero or less goes to
                    // Checks.throwIllegalArgument. For example, capacity 50 over a cache sized 100
                    // replaces it with a new, empty cache of 50.
                    if (targetSize > 0) {
                        androidx.collection.LruCache current = this.cache;
                        if (current == null || current.maxSize() != targetSize) {
                            this.cache = new androidx.collection.LruCache(targetSize);
                        }
                    } else {
                        Checks.throwIllegalArgument();
                    }
                } else if (status == 3 || status == 1) {
                    androidx.collection.LruCache current = this.cache;
                    // With Integer.MAX_VALUE as the maximum size, eviction is practically
                    // unreachable under the default per-entry size of 1.
                    if (current == null || current.maxSize() != Integer.MAX_VALUE) {
                        this.cache = new androidx.collection.LruCache(Integer.MAX_VALUE);
                    }
                } else {
                    this.cache = null;
                }
                return;
            }
            default: {
                if (status == 2) {
                    int targetSize = this.capacity;
                    if (targetSize > 0) {
                        androidx.collection.LruCache current = this.cache;
                        if (current == null || current.maxSize() != targetSize) {
                            this.cache = new androidx.collection.LruCache(targetSize);
                        }
                    } else {
                        Checks.throwIllegalArgument();
                    }
                } else if (status == 3 || status == 1) {
                    androidx.collection.LruCache current = this.cache;
                    if (current == null || current.maxSize() != Integer.MAX_VALUE) {
                        this.cache = new androidx.collection.LruCache(Integer.MAX_VALUE);
                    }
                } else {
                    this.cache = null;
                }
                return;
            }
        }
    }
}
