/*
 * Read-only set of keys backed by an ItemMap node: size and membership both come from the node,
 * and iteration walks `map` and `node` through a CombinedIterator. EMPTY pairs Constants2.COLOR,
 * for both map and root, with ItemMap.EMPTY.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PersistentMapKeySet extends kotlin.collections.AbstractSet implements Set, Collection, ReadOnlyCollection {
    public static final PersistentMapKeySet EMPTY;
    public final Object map;
    public final Object root;
    public final ItemMap node;

    static {
        Constants2 constants24 = Constants2.COLOR;
        EMPTY = new PersistentMapKeySet(constants24, constants24, ItemMap.EMPTY);
    }

    public PersistentMapKeySet(Object map, Object root, ItemMap node) {
        this.map = map;
        this.root = root;
        this.node = node;
    }

    @Override
    public final int getSize() {
        return this.node.size;
    }

    @Override
    public final boolean contains(Object element) {
        return this.node.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        return new CombinedIterator(this.map, this.node);
    }
}
