/*
 * Modifier element that reuses the owner's existing node rather than creating a new one.
 */
package unnamed;

public final class TrackedKeyStore extends ModifierNodeElement {
    public final NodeHolder owner;

    public TrackedKeyStore(NodeHolder nodeHolder) {
        this.owner = nodeHolder;
    }

    @Override
    public ItemKey createNode() {
        return (StateValue) this.owner.node;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is identity, so two elements over the same owner are never equal.
        return obj == this;
    }

    @Override
    public int hashCode() {
        return ((StateValue) this.owner.node).hashCode();
    }

    @Override
    public void updateNode(ItemKey b) {
        StateValue node = (StateValue) b;
    }
}
