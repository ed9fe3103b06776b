/*
 * Modifier element that binds a BiasAlignment to a TrackedDelegate node. Creating a node and
 * updating one both set the node's tracker to this element's state.
 */
package unnamed;

final class StateBinding extends ModifierNodeElement {
    public final BiasAlignment state;

    public StateBinding(BiasAlignment state) {
        this.state = state;
    }

    @Override
    public ItemKey createNode() {
        TrackedDelegate delegate = new TrackedDelegate();
        delegate.tracker = state;
        return delegate;
    }

    @Override
    public void updateNode(ItemKey node) {
        ((TrackedDelegate) node).tracker = state;
    }

    /**
     * Two elements are equal exactly when their states are equal, which matches hashCode deriving
     * only from the state.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        StateBinding x = (other instanceof StateBinding) ? (StateBinding) other : null;
        return x != null && state.equals(x.state);
    }

    @Override
    public int hashCode() {
        // 1237 is Boolean.hashCode(false)
        return state.hashCode() * 31 + 1237;
    }

}
