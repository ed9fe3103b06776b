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
    /**
     * The coordinator of the part of the layout node's chain that holds this node (Compose's
     * Modifier.Node.coordinator), as the chain sets it while the node is attached; null otherwise.
     */
    public NodeCoordinates coordinator;
    /**
     * The scope of the coroutines this node launches (Compose's Modifier.Node.coroutineScope):
     * made on first use, on the main thread's dispatcher with its own job, and cancelled when the
     * node counts as detached.
     */
    private kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * Run when the node's detach lifecycle runs, before its onDetach (Compose's
     * Modifier.Node.detachedListener); a pointer input dispatcher sets it to drop the node.
     */
    public NoArgAction onChanged;

    public final kotlinx.coroutines.CoroutineScope getCoroutineScope() {
        kotlinx.coroutines.CoroutineScope scope = this.coroutineScope;
        if (scope == null) {
            scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                    kotlinx.coroutines.Dispatchers.getMain().getImmediate().plus(kotlinx.coroutines.JobKt.Job(null)));
            this.coroutineScope = scope;
        }
        return scope;
    }

    public final boolean isAttached() {
        return attached;
    }

    /**
     * Whether an update of the node from its element invalidates the node's layout and drawing
     * (Compose's shouldAutoInvalidate); a node that invalidates itself answers false.
     */
    public boolean isLocked() {
        return true;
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

    /**
     * Called when the layout direction of the node's layout node changed (Compose's
     * Modifier.Node.onLayoutDirectionChange); a node that depends on it recomputes.
     */
    public void onConfigChanged() {
    }

    // The reset of a reused layout node runs in three passes over its attached chain nodes: each
    // node stops its work, then resets its state, then counts as detached.
    public final void beforeReset() {
        NoArgAction listener = this.onChanged;
        if (listener != null) {
            listener.invoke();
        }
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
        kotlinx.coroutines.CoroutineScope scope = this.coroutineScope;
        if (scope != null) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, "The node is detached", null);
            this.coroutineScope = null;
        }
    }

    /**
     * The reused node is attached again; ModifierChain.update then starts it.
     */
    public final void onReuse() {
        this.attached = true;
    }
}
