package unnamed;

/**
 * A modifier node that delegates part of its work to other nodes (Compose's DelegatingNode):
 * delegateHead is the first of its delegates, which are linked through ItemKey.child.
 */
public abstract class LayoutNode2 extends ItemKey {
    public ItemKey delegateHead;
    /**
     * This node's own kinds, before its delegates' were added; -1 until the first delegation.
     */
    public int ownKindSet = -1;

    /**
     * Makes the node a delegate of this one (Compose's DelegatingNode.delegate): it joins the
     * delegates (linked through child, newest first), takes this node as its owner and adds its
     * kinds to this node's; when this node is attached the delegate is attached and started too.
     * A node already delegated to this one is returned as it is; one delegated elsewhere, or
     * attached on its own, is refused.
     */
    public final LayoutTransform delegateTo(LayoutTransform delegatable) {
        ItemKey delegatableNode = (ItemKey) delegatable;
        ItemKey delegateNode = delegatableNode.node;
        if (delegateNode != delegatableNode) {
            if (delegateNode == this.node && delegatableNode.parent == this) {
                return delegatable;
            }
            throw new IllegalStateException("Cannot delegate to an already delegated node");
        }
        if (delegateNode.attached) {
            throw new IllegalStateException("Cannot delegate to an already attached node");
        }
        delegateNode.node = this.node;
        delegateNode.child = this.delegateHead;
        this.delegateHead = delegateNode;
        delegateNode.parent = this;
        if (this.ownKindSet == -1) {
            this.ownKindSet = this.kindSet;
        }
        this.kindSet |= delegateNode.kindSet;
        if (this.attached) {
            delegateNode.layoutNode = this.layoutNode;
            delegateNode.onReuse();
            delegateNode.onAttach();
        }
        return delegatable;
    }

    /**
     * Removes a delegate that delegateTo added (Compose's DelegatingNode.undelegate): an attached
     * delegate is stopped and detached first; it becomes its own node again.
     */
    public final void undelegate(LayoutTransform instance) {
        ItemKey previous = null;
        for (ItemKey current = this.delegateHead; current != null; current = current.child) {
            if (current == instance) {
                if (current.attached) {
                    current.onDetach();
                    current.afterReset();
                }
                current.node = current;
                current.aggregateChildKindSet = 0;
                if (previous == null) {
                    this.delegateHead = current.child;
                } else {
                    previous.child = current.child;
                }
                current.child = null;
                current.parent = null;
                // The kinds are summed again from this node's own and the remaining delegates'.
                int kinds = 0;
                for (ItemKey d = this.delegateHead; d != null; d = d.child) {
                    kinds |= d.kindSet;
                }
                this.kindSet = (this.ownKindSet == -1 ? 0 : this.ownKindSet) | kinds;
                return;
            }
            previous = current;
        }
        throw new IllegalStateException("Could not find delegate: " + instance);
    }
}
