package unnamed;

/**
 * A node of the layout tree (Compose's LayoutNode), as the tree's copy of Compose UI reads it: its
 * chain of modifier nodes, its owner and its parent. The app's composables run on the served
 * Compose UI, so this copy declares only what its callers use.
 */
public abstract class LayoutHostNode {
    public ModifierChain nodes;
    /**
     * The view that owns the tree while this node is attached, null otherwise.
     */
    public Object owner;

    public abstract LayoutHostNode getParentNode();

    /**
     * The child layout nodes, in drawing order.
     */
    public abstract MutableVector getChildren();

    /**
     * Asks for this node to be measured and laid out again.
     */
    public abstract void invalidate();
}
