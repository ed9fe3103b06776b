package unnamed;

/**
 * The subcomposition state of a subcomposing layout node (Compose's
 * LayoutNodeSubcompositionsState) as its measure policy (MeasurePolicyWrapper) reads it: the
 * layout node, the scopes of the main and lookahead measures, and the slot index each pass
 * reached; the subcompose layout's update callbacks (LandscapeUpdateAction) keep it as a
 * LayoutNode (SubcomposeLayoutHolder.state, RootNode.subcompositionState) and set its composition
 * context (backend) and its slot reuse policy.
 */
public final class SubcomposeHost extends LayoutNode {
    public final UiNode root;
    public final MeasureScopeState scope = new MeasureScopeState();
    public final MeasureScopeState lookaheadScope = new MeasureScopeState();
    public int currentIndex;
    public int lookaheadIndex;
    /** The composition context the slots are composed in (Compose's compositionContext). */
    public RenderBackend backend;
    /** Which composed slots are kept for reuse. */
    public LayoutSpec reusePolicy;

    public SubcomposeHost(UiNode root) {
        this.root = root;
    }

    public SubcomposeHost(UiNode root, LayoutSpec reusePolicy) {
        this.root = root;
        this.reusePolicy = reusePolicy;
    }

    /**
     * Compose's makeSureStateIsConsistent: it compares the slot bookkeeping with the root's
     * children. This copy keeps no slot map beside the root's children, so there is nothing to
     * compare.
     */
    public final void ensureConsistent() {
    }

    /**
     * The composed slots become reusable (Compose's markActiveNodesAsReused): each child of the
     * root is marked reused, so it is measured and laid out again; with deactivate it is also
     * deactivated.
     */
    public final void markNodesAsReused(boolean deactivate) {
        ObjectArrayList2 children = this.root.getChildren();
        for (int i = 0; i < children.size; i++) {
            LayoutHostNode child = (LayoutHostNode) children.content[i];
            if (deactivate) {
                child.deactivated = true;
            }
            LayoutHostNode.markReused(child);
        }
    }
}
