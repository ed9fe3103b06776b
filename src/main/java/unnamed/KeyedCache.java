package unnamed;

/**
 * The tree's copy of androidx.arch.core SafeIterableMap: entries (MapNode) kept in a doubly
 * linked list from start to end in the order they were added. MapBackedCache (the
 * FastSafeIterableMap copy) overrides getNode with its HashMap lookup; here getNode walks the
 * list. remove unlinks the node and returns its value (null when the key is absent).
 */
public class KeyedCache {
    public MapNode start;
    public MapNode end;
    public int size;

    public MapNode getNode(Object key) {
        MapNode node = this.start;
        while (node != null) {
            if (node.key.equals(key)) {
                break;
            }
            node = node.next;
        }
        return node;
    }

    public Object remove(Object key) {
        MapNode toRemove = getNode(key);
        if (toRemove == null) {
            return null;
        }
        this.size--;
        if (toRemove.previous != null) {
            toRemove.previous.next = toRemove.next;
        } else {
            this.start = toRemove.next;
        }
        if (toRemove.next != null) {
            toRemove.next.previous = toRemove.previous;
        } else {
            this.end = toRemove.previous;
        }
        toRemove.next = null;
        toRemove.previous = null;
        return toRemove.value;
    }
}
