/*
 * Iterator over one of two sources picked by the constructor: mode 0 walks a MapStorage through a
 * HashMapKeyIterator and yields Map.Entry items, and mode 1 walks a ReadOnlyContainer's items and
 * yields ReadOnlyItem values. Each method switches on mode, and only mode 0 supports remove.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DualSourceIterator implements Iterator, ReadOnlyCollection {
    public final Iterator source;
    public final int mode;

    public DualSourceIterator(MapStorage map) {
        this.mode = 0;
        // Eight cursors, each a PairIterator bound back to this iterator, are handed to the key
        // iterator along with the map.
        NodeCursor[] locators = new NodeCursor[8];
        for (int i = 0; i < 8; i++) {
            locators[i] = new PairIterator(this);
        }
        this.source = new HashMapKeyIterator(map, locators);
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return ((HashMapKeyIterator) source).hasMore;
            default:
                return source.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return (Map.Entry) ((HashMapKeyIterator) source).next();
            default:
                return (ReadOnlyItem) source.next();
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                ((HashMapKeyIterator) source).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public DualSourceIterator(ReadOnlyContainer container) {
        mode = 1;
        source = container.items.iterator();
    }
}
