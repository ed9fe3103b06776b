/*
 * Presents the values of an ItemMap as a collection: size and containment come from the map, and
 * iteration walks the map's root storage with eight node cursors.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesView extends ItemCollection {
    public final ItemMap map;

    public MapValuesView(ItemMap itemMap) {
        this.map = itemMap;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final Iterator iterator() {
        // Each call allocates fresh cursors, so separate iterators share no position.
        Storage root = this.map.root;
        // one cursor per level of the node tree
        NodeCursor[] cursors = new NodeCursor[8];
        for (int i = 0; i < 8; i++) {
            cursors[i] = new TrieNodeIterator(2);
        }
        return new LayeredPartSet(root, cursors);
    }
}
