package unnamed;

import java.util.Iterator;

/**
 * Walks the nodes from start along prev links. It follows removals so that removing the current
 * node does not strand it.
 */
public final class NodeIterator extends RemovalListener implements Iterator {
    public MapNode current;
    public final LinkedNodeMap list;
    public boolean atFirst;

    public NodeIterator(LinkedNodeMap list) {
        this.list = list;
        this.atFirst = true;
    }

    @Override
    public final void onRemove(MapNode node) {
        MapNode current = this.current;
        if (node == current) {
            // If the removed node had no next, the iterator falls back to the first-node state.
            this.atFirst = (this.current = current.next) == null;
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
            // Reports more only while the current node has a prev, so iteration stops at the node
            // whose prev is null.
            if (current == null || current.prev == null) {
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
            node = current.prev;
        } else {
            node = null;
        }
        return this.current = node;
    }
}
