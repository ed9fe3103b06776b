package unnamed;

/**
 * A layout node (Compose's LayoutNode, UiNode) as a subcompose layout's update callbacks
 * (LandscapeUpdateAction) get it: its measure policy, the subcomposition state it hosts
 * (a SubcomposeHost, kept as a LayoutNode) and its remeasure requests.
 */
public abstract class RootNode extends UiNode {
    /** The subcomposition state the node hosts, null until its subcompose layout sets one. */
    public LayoutNode subcompositionState;

    /** The node's measurements are out of date: it asks to be measured again. */
    public final void invalidateMeasurements() {
        requestRemeasure(this, false, 7);
    }

    /**
     * Asks node to be measured again (the default-argument form of Compose's
     * LayoutNode.requestRemeasure), as NodeOwner.requestRemeasureNode does.
     */
    public static void requestRemeasure(LayoutHostNode node, boolean force, int defaultsMask) {
        NodeOwner.requestRemeasureNode(node, force, defaultsMask);
    }
}
