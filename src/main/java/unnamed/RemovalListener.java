package unnamed;

/**
 * Told when a node leaves a KeyedCache, so an iterator standing on that node can step off it
 * (SafeIterableMap.SupportRemove in the tree's copy of androidx.arch.core).
 */
public abstract class RemovalListener {
    public abstract void onRemove(MapNode node);
}
