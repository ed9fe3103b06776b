/*
 * Presents an ItemMap as a read-only set whose view is chosen by kind. Kind 0 tests membership as
 * Map.Entry pairs, and any other kind tests keys. Size is the map's size for every kind. Iteration
 * walks the map's root with eight TrieNodeIterator cursors of kind 0 or 1 inside a LayeredPartSet.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends kotlin.collections.AbstractSet {
    public final int kind;
    public final ItemMap source;

    @Override
    public final int getSize() {
        // Both branches return the same count.
        switch (this.kind) {
            case 0:
                return this.source.size;
            default:
                return this.source.size;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0: {
                Storage root = this.source.root;
                // One slot per trie level, eight in all. The TrieNodeIterator kind chooses what the
                // iterator yields for each kind.
                NodeCursor[] slots = new NodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    slots[i] = new TrieNodeIterator(0);
                }
                return new LayeredPartSet(root, slots);
            }
            default: {
                Storage root = this.source.root;
                NodeCursor[] slots = new NodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    // Every kind other than 0 uses kind-1 cursors.
                    slots[i] = new TrieNodeIterator(1);
                }
                return new LayeredPartSet(root, slots);
            }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Objects that are not entries are never members.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object value = this.source.get(entry.getKey());
                    // With a non-null stored value, membership is decided by equals. For a map
                    // holding a→1, the entry (a,1) is a member and (a,2) is not.
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    // A null stored value is ambiguous with an absent key, so containsKey decides.
                    // (b,null) is a member only when b is a key that maps to null.
                    if (entry.getValue() == null && this.source.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                // In every other kind, obj itself is tested as a key.
                return this.source.containsKey(obj);
        }
    }

    public MapViewCollection(ItemMap itemMap, int kind) {
        this.kind = kind;
        this.source = itemMap;
    }
}
