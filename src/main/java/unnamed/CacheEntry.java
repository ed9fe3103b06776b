package unnamed;

/**
 * One cached item of a {@link ResultCache}: the index, key and content type it was made for,
 * and the content lambda built for them (set lazily by the cache).
 */
public final class CacheEntry {
    public final ResultCache owner;
    public final int index;
    public final Object key;
    public final Object contentType;
    public ComposableLambdaImpl2 content;

    public CacheEntry(ResultCache owner, int index, Object key, Object contentType) {
        this.owner = owner;
        this.index = index;
        this.key = key;
        this.contentType = contentType;
    }
}
