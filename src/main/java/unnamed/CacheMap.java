package unnamed;

import android.util.LruCache;

/** The typeface cache's map: loaded typefaces by request, the least recently used dropped first. */
public final class CacheMap extends LruCache {
   public CacheMap(int maxSize) {
      super(maxSize);
   }
}
