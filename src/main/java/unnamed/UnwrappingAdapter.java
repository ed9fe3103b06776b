package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class UnwrappingAdapter
implements ContextKey {
    public final CoroutineContext.Key delegate;
    public final ScopeInitializer inner;

    public UnwrappingAdapter(CoroutineContext.Key part, ScopeInitializer scopeInitializer) {
        part.getClass();
        this.inner = scopeInitializer;
        // an adapter given as the part is unwrapped to avoid nesting
        CoroutineContext.Key unwrapped = part instanceof UnwrappingAdapter ? ((UnwrappingAdapter) part).delegate : part;
        this.delegate = unwrapped;
    }
}
