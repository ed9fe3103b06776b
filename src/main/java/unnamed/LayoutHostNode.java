package unnamed;

/**
 * A node of the layout tree (Compose's LayoutNode), as the tree's copy of Compose UI reads it: its
 * chain of modifier nodes, its owner and its parent. The app's composables run on the served
 * Compose UI, so this copy declares only what its callers use.
 */
public abstract class LayoutHostNode implements DepthNode {
    public ModifierChain nodes;
    /**
     * The view that owns the tree while this node is attached, null otherwise.
     */
    public NodeOwner owner;
    /**
     * The semantics id; a reused node takes a new one.
     */
    public int id;
    /**
     * The node's subcomposition state (Compose's LayoutNode.subcompositionsState), null unless it hosts
     * subcompositions.
     */
    public SubcomposeState subcompositionsState;
    /**
     * Set while the node is deactivated for reuse.
     */
    public boolean deactivated;
    /**
     * Set when the next reuse is to skip the reset of the node's modifier chain.
     */
    public boolean pendingReuse;
    /**
     * The density the node's content is measured and drawn with (Compose's LayoutNode.density),
     * as the composition sets it; null until set.
     */
    public UnitConverter density;
    /**
     * The node's layout direction (Compose's LayoutNode.layoutDirection), left to right until set.
     */
    public androidx.compose.ui.unit.LayoutDirection layoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr;
    /**
     * Whether the node waits for the positioned dispatch (Compose's needsOnPositionedDispatch):
     * MultiRoleAdapter.dispatch reads it, and dispatchNode clears it.
     */
    public boolean needsDispatch;

    public abstract LayoutHostNode getParentNode();

    /**
     * The child layout nodes, in drawing order.
     */
    public abstract MutableVector getChildren();

    /**
     * Asks for this node to be measured and laid out again.
     */
    public abstract void invalidate();

    public abstract boolean isAttached();

    /**
     * Gathers into result the pointer input nodes at position (a packed offset) for a pointer of the
     * given type (Compose's LayoutNode.hitTest).
     */
    public abstract void renderNode(long position, Accumulator result, int type, boolean isTouchEvent);

    /**
     * Whether the node waits to be measured again (Compose's LayoutNode.measurePending).
     */
    public abstract boolean hasPendingMeasure();

    /**
     * Whether the node waits to be laid out again (Compose's LayoutNode.layoutPending).
     */
    public abstract boolean hasPendingLayout();

    /**
     * The phase the node's layout is in (Compose's LayoutNode.layoutState, read from its layout
     * delegate); Idle between passes.
     */
    public abstract NodeLayoutState getLayoutState();

    public abstract void insertChild(int index, LayoutHostNode child);

    public abstract void moveChildren(int from, int to, int count);

    public abstract void removeChildren(int index, int count);

    public abstract void removeAllChildren();

    public abstract void invalidateSemantics();

    /**
     * The node's merged semantics, or null when it has none.
     */
    public abstract androidx.compose.ui.semantics.SemanticsConfiguration getSemanticsConfig();

    /**
     * The node's semantics properties under the tree's own semantics keys (Compose's
     * LayoutNode.collapsedSemantics, as the tree's SemanticsNode copy reads it), or null when it
     * has none.
     */
    public abstract SemanticsPropsHolder props();

    /**
     * A reused node is measured and laid out again.
     */
    public static void markReused(LayoutHostNode node) {
        node.invalidate();
    }

    /**
     * Whether the node is the root of its lookahead scope (Compose's LayoutNode.isLookaheadRoot);
     * a node outside lookahead layout is none.
     */
    public boolean isLookaheadRoot() {
        return false;
    }
}
