/*
 * Compose modifier element that attaches a LazyLayoutPrefetchState to a LazyPrefetchStateNode.
 * createNode builds a node carrying the state, and updateNode copies the current state onto an
 * existing node instead of replacing it. Equality depends on the prefetch state alone, so elements
 * holding the same state count as equal.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

final class TraversablePrefetchStateModifierElement extends ModifierNodeElement {
    public final LazyLayoutPrefetchState prefetchState;

    public TraversablePrefetchStateModifierElement(LazyLayoutPrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override // unnamed.NodeElement
    public final ItemKey createNode() {
        LazyPrefetchStateNode node = new LazyPrefetchStateNode();
        node.prefetchState = this.prefetchState;
        return node;
    }

    /**
     * The node must be a LazyPrefetchStateNode, or the cast throws.
     */
    @Override // unnamed.NodeElement
    public final void updateNode(ItemKey node) {
        ((LazyPrefetchStateNode) node).prefetchState = this.prefetchState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraversablePrefetchStateModifierElement)) {
            return false;
        }
        TraversablePrefetchStateModifierElement traversablePrefetchStateModifierElement = (TraversablePrefetchStateModifierElement) obj;
        return AppUtilsKt.equalsNullSafe(this.prefetchState, traversablePrefetchStateModifierElement.prefetchState);
    }

    @Override
    public final int hashCode() {
        // The hash follows the same single field that equals uses.
        return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ')';
    }
}
