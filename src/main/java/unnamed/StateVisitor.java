package unnamed;

/**
 * An ancestor visitor for WeatherUtils.visitAncestors; kind picks what it looks for.
 * Kind 17 (PageState.startRipple): whether the node sits in a scrollable container. The
 * container's flag goes to the shared holder's enabled field, and the walk stops at the first
 * container that sets it.
 */
public final class StateVisitor implements ScopeInitializer {
    public final FlagHolder ref;
    public final int kind;

    public StateVisitor(FlagHolder ref, int kind) {
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object node) {
        switch (this.kind) {
            default: {
                FlagHolder ref = this.ref;
                ref.enabled = ref.enabled || ((EmptyStateProvider) node).isDirty;
                return Boolean.valueOf(!ref.enabled);
            }
        }
    }
}
