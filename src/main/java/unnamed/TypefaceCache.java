package unnamed;

import android.graphics.Typeface;
import android.util.LruCache;

/**
 * The typefaces loaded from font resources, keyed by resource and style, keeping the most
 * recently used ones.
 */
public final class TypefaceCache {
    private final LruCache<String, Typeface> cache;

    public TypefaceCache(int maxSize) {
        this.cache = new LruCache<>(maxSize);
    }

    public final Typeface get(String key) {
        return this.cache.get(key);
    }

    public final Typeface put(String key, Typeface typeface) {
        return this.cache.put(key, typeface);
    }
}
