package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The content of a lazy layout's cached item (ResultCache, kind 6): with the composer and its
 * change flags, it renders the item of the entry's key through the cache's item provider, at the
 * entry's index or, when the items moved, at the key's new index; a key no longer present renders
 * nothing.
 */
public final class ResultProducer implements BinaryFunction {
    public final int kind;
    public final ResultCache cache;
    public final CacheEntry entry;

    public ResultProducer(int kind, ResultCache cache, CacheEntry entry) {
        this.kind = kind;
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        LazyItemProvider provider = (LazyItemProvider) this.cache.itemProviderFactory.invoke();
        Object key = this.entry.key;
        int index = this.entry.index;
        if (index >= provider.getItemCount() || !AppUtilsKt.equalsNullSafe(provider.getItem(index), key)) {
            index = provider.itemCache.getKeyIndex(key);
        }
        if (index != -1) {
            provider.renderItem(index, key, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
