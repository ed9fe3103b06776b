package unnamed;

/**
 * The loaded typefaces by request (FontCacheLoader): the map is read and written only while
 * holding lock, so threads that load fonts share it safely.
 */
public final class AsyncTypefaceCache {
    public final Object lock = new Object();
    public final CacheMap map = new CacheMap(16);
}
