package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

/**
 * Holds a mutable prefetch state and, as a ValueProvider, always returns one fixed class-name
 * string.
 */
public final class LazyPrefetchStateNode extends ItemKey implements ValueProvider {
    public LazyLayoutPrefetchState prefetchState;

    @Override
    public final Object provideValue() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
