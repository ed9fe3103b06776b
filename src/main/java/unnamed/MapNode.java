/*
 * Key-value entry whose key and value are fixed once built; its next and previous links let nodes
 * be chained into a doubly linked list, and equality and hashing pair key with value the way
 * Map.Entry does.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry {
    public MapNode next;
    public MapNode previous;
    public final Object key;
    public final Object value;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object entry) {
        if (entry == this) {
            return true;
        }

        // Only another MapNode can be equal; any other Map.Entry type returns false even with the
        // same key and value.
        if (!(entry instanceof MapNode)) {
            return false;
        }

        MapNode other = (MapNode) entry;

        if (this.key.equals(other.key) && this.value.equals(other.value)) {
            return true;
        }

        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // XOR of the two hashes; for example, key hash 6 and value hash 3 give 5.
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
