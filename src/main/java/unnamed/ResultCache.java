/*
 * Caches composable content for a lazy list, keyed by item key. Each CacheEntry holds an index, a
 * content type and a composable lambda that is created lazily. getOrCreate reuses an entry only
 * while its index and content type still match; otherwise a new entry replaces it. peek reads a
 * cached content type without building content.
 */
package unnamed;

public final class ResultCache {
    public final StateHolder stateHolder;
    public final NoArgAction itemProviderFactory;
    public final androidx.collection.MutableScatterMap entries;

    public ResultCache(StateHolder stateHolder, NoArgAction lazyItemProviderFactory) {
        this.stateHolder = stateHolder;
        this.itemProviderFactory = lazyItemProviderFactory;
        long[] emptyGroup = androidx.collection.ScatterMapKt.EmptyGroup;
        this.entries = new androidx.collection.MutableScatterMap();
    }

    /**
     * Returns null for a null key and for any uncached key. For an uncached key, the factory
     * builds the item provider, and a found key index still triggers invokeItem before null is
     * returned.
     */
    public final Object peek(Object key) {
        if (key == null) {
            return null;
        }
        CacheEntry cacheEntry = (CacheEntry) this.entries.get(key);
        if (cacheEntry != null) {
            return cacheEntry.contentType;
        }
        LazyItemProvider lazyItemProvider = (LazyItemProvider) this.itemProviderFactory.invoke();
        int f = lazyItemProvider.itemCache.getKeyIndex(key);
        if (f == -1) {
            return null;
        }
        lazyItemProvider.invokeItem(f);
        return null;
    }

    public final BinaryFunction getOrCreate(int index, Object key, Object contentType) {
        androidx.collection.MutableScatterMap entries = this.entries;
        CacheEntry cacheEntry = (CacheEntry) entries.get(key);
        // Example: an entry stored at index 4 and looked up with index 5 fails this test, so a new
        // entry replaces it under the same key.
        if (cacheEntry != null && cacheEntry.index == index && AppUtilsKt.equalsNullSafe(cacheEntry.contentType, contentType)) {
            ComposableLambdaImpl2 result = cacheEntry.content;
            if (result != null) {
                return result;
            }
            // The existing entry's owner goes into the producer, while a new entry in the branch
            // below is given this cache.
            ResultProducer resultProducer = new ResultProducer(6, cacheEntry.owner, cacheEntry);
            ComposableLambdaImpl2 composableLambda = new ComposableLambdaImpl2(818252804, resultProducer, true);
            cacheEntry.content = composableLambda;
            return composableLambda;
        }
        CacheEntry cacheEntry2 = new CacheEntry(this, index, key, contentType);
        entries.put(key, cacheEntry2);
        ComposableLambdaImpl2 result2 = cacheEntry2.content;
        if (result2 != null) {
            return result2;
        }
        ResultProducer resultProducer2 = new ResultProducer(6, this, cacheEntry2);
        ComposableLambdaImpl2 composableLambda2 = new ComposableLambdaImpl2(818252804, resultProducer2, true);
        cacheEntry2.content = composableLambda2;
        return composableLambda2;
    }
}
