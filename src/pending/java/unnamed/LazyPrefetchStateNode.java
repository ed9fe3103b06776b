package unnamed;

/**
 * Traversal node carrying a LayoutPrefetchState; its key string identifies it during node
 * traversal.
 */
public final class LazyPrefetchStateNode extends ItemKey implements ValueProvider {
    public LayoutPrefetchState prefetchState;

    @Override
    public final Object provideValue() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
