/*
 * Iterates a MapBuilder's slots, yielding entries, keys or values depending on kind. The
 * constructor records the map's modCount and moves past empty slots to the first occupied one.
 * Each next call checks that count, returns the item at index, records it in lastReturned,
 * advances index and skips empty slots again. An index at or past the map's length means the
 * iteration is exhausted.
 */
package unnamed;

import java.util.Iterator;

public final class SnapshotIterator extends AccessibilityTagIterator implements Iterator, ReadOnlyCollection {
    /**
     * 0 yields BackingMapEntry objects, 1 yields keys, and any other value yields values.
     */
    public final int kind;

    public SnapshotIterator(MapBuilder collection, int kind) {
        super(0);
        this.kind = kind;
        this.collection = collection;
        // -1 means nothing has been returned yet.
        this.lastReturned = -1;
        // Later calls compare against this snapshot through checkForComodification.
        this.expectedModCount = collection.modCount;
        this.skipEmptySlots();
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Object next = null;

        switch (kind) {
            case 0: {
                checkForComodification();
                int i = this.index;
                MapBuilder collection = this.collection;
                // Exhausted iteration goes to CollectionHelpers.throwEmptyNoSuchElement, leaving
                // next as null if that helper returns.
                if (i < collection.length) {
                    this.index = i + 1;
                    this.lastReturned = i;
                    // The entry is built from the map and the slot index.
                    next = new BackingMapEntry(collection, i);
                    skipEmptySlots();
                } else CollectionHelpers.throwEmptyNoSuchElement();
                return next;
            }
            case 1: {
                checkForComodification();
                int i = this.index;
                MapBuilder collection = this.collection;
                if (i < collection.length) {
                    this.index = i + 1;
                    this.lastReturned = i;
                    next = collection.keys[i];
                    skipEmptySlots();
                } else CollectionHelpers.throwEmptyNoSuchElement();
                return next;
            }
            default: {
                checkForComodification();
                int i = this.index;
                MapBuilder collection = this.collection;
                if (i < collection.length) {
                    this.index = i + 1;
                    this.lastReturned = i;
                    next = collection.values[this.lastReturned];
                    skipEmptySlots();
                } else CollectionHelpers.throwEmptyNoSuchElement();
                return next;
            }
        }
    }

}
