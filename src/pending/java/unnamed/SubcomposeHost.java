package unnamed;

/**
 * The subcomposition state of a subcomposing layout node (Compose's
 * LayoutNodeSubcompositionsState) as its measure policy (MeasurePolicyWrapper) reads it: the
 * layout node, the scopes of the main and lookahead measures, and the slot index each pass
 * reached.
 */
public final class SubcomposeHost {
    public final UiNode root;
    public final MeasureScopeState scope = new MeasureScopeState();
    public final MeasureScopeState lookaheadScope = new MeasureScopeState();
    public int currentIndex;
    public int lookaheadIndex;

    public SubcomposeHost(UiNode root) {
        this.root = root;
    }
}
