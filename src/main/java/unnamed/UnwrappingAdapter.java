package unnamed;

public final class UnwrappingAdapter
implements ContextKey {
    public final ContextKey delegate;
    public final ScopeInitializer inner;

    public UnwrappingAdapter(ContextKey part, ScopeInitializer scopeInitializer) {
        part.getClass();
        this.inner = scopeInitializer;
        // an adapter given as the part is unwrapped to avoid nesting
        ContextKey unwrapped = part instanceof UnwrappingAdapter ? ((UnwrappingAdapter) part).delegate : part;
        this.delegate = unwrapped;
    }
}
