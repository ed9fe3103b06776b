package unnamed;

import java.util.Iterator;

/**
 * Walks the nodes from start along next links. It follows removals so that removing the current
 * node does not strand it.
 */
public final class NodeIterator extends RemovalListener implements Iterator {
    public MapNode current;
    public final KeyedCache list;
    public boolean atFirst;

    public NodeIterator(KeyedCache list) {
        this.list = list;
        this.atFirst = true;
    }

    @Override
    public final void onRemove(MapNode node) {
        MapNode current = this.current;
        if (node == current) {
            // If the removed node had no previous, the iterator falls back to the first-node state.
            this.atFirst = (this.current = current.previous) == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if (this.atFirst) {
            if (list.start == null) {
                return false;
            }
        } else {
            MapNode current = this.current;
            // Reports more only while the current node has a next, so iteration stops at the node
            // whose next is null.
            if (current == null || current.next == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        if (this.atFirst) {
            this.atFirst = false;
            return this.current = this.list.start;
        }
        MapNode current = this.current;
        MapNode node;
        if (current != null) {
            node = current.next;
        } else {
            node = null;
        }
        return this.current = node;
    }
}
