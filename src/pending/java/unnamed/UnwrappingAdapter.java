package unnamed;

public final class UnwrappingAdapter
implements ContextPart {
    public final ContextPart delegate;
    public final ScopeInitializer inner;

    public UnwrappingAdapter(ContextPart part, ScopeInitializer scopeInitializer) {
        part.getClass();
        this.inner = scopeInitializer;
        // an adapter given as the part is unwrapped to avoid nesting
        ContextPart unwrapped = part instanceof UnwrappingAdapter ? ((UnwrappingAdapter) part).delegate : part;
        this.delegate = unwrapped;
    }
}
