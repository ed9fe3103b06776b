package unnamed;

/**
 * A node of a modifier chain (Compose's Modifier.Node, as the tree's copy of Compose UI keeps it):
 * linked to its parent and child in the chain, flagged with the kinds of node it is and that its
 * children are, attached while its layout node is in a composition, and told when that changes.
 */
public abstract class ItemKey implements LayoutTransform {
    /**
     * The node this one delegates to (itself unless a delegating node wraps it).
     */
    public ItemKey node = this;
    public ItemKey parent;
    public ItemKey child;
    public int kindSet;
    public int aggregateChildKindSet = -1;
    public boolean attached;
    /**
     * The scope that observes the state this node reads, so that a change notifies it (Compose's
     * ownerScope of an ObserverModifierNode).
     */
    public StateFlagProvider stateFlags;
    /**
     * The layout node whose chain holds this node, while the node is attached.
     */
    public LayoutHostNode layoutNode;

    public final boolean isAttached() {
        return attached;
    }

    /**
     * Called once the node is attached; the node may start its work.
     */
    public void onAttach() {
    }

    /**
     * Called before the node is detached; the node stops its work.
     */
    public void onDetach() {
    }

    /**
     * Called when the node is reused for other content, before it is attached again.
     */
    public void onReset() {
    }

    // The reset of a reused layout node runs in three passes over its attached chain nodes: each
    // node stops its work, then resets its state, then counts as detached.
    public final void beforeReset() {
        onDetach();
    }

    /**
     * Resets the node's state for other content; nodes override this or onReset.
     */
    public void reset() {
        onReset();
    }

    public final void afterReset() {
        this.attached = false;
    }

    /**
     * The reused node is attached again; ModifierChain.update then starts it.
     */
    public final void onReuse() {
        this.attached = true;
    }
}
