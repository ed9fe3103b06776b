/*
 * An index-based entry set over an ArrayMap: size is read from the map on every call, and the
 * iterator walks positions from 0 upward. Each entry it returns reads and writes the map at the
 * position it had when returned, not by key. Removing through the iterator removes that position
 * from the map and moves the cursor back by one.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The entry set view of an ArrayMap (kind 0): its entries read and write the map at their index,
 * and removing through the iterator removes from the map.
 */
public final class MapEntrySet extends AbstractSet {
    public final ArrayMap map;
    public final int kind;

    public MapEntrySet(ArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        final ArrayMap map = this.map;
        return new Iterator() {
            int index = -1;

            @Override
            public boolean hasNext() {
                // The map's size is read again on each call, so a removal made through this
                // iterator shortens the walk.
                return this.index + 1 < map.size();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.index++;
                // The entry keeps this position for good and reads and writes the map at it on
                // every call.
                final int at = this.index;
                return new Map.Entry() {
                    @Override
                    public Object getKey() {
                        return map.keyAt(at);
                    }

                    @Override
                    public Object getValue() {
                        return map.valueAt(at);
                    }

                    @Override
                    public Object setValue(Object value) {
                        return map.setValueAt(at, value);
                    }
                };
            }

            @Override
            public void remove() {
                // The index is -1 until next has been called, so calling remove first throws.
                if (this.index < 0) {
                    throw new IllegalStateException();
                }
                map.removeAt(this.index);
                // Stepping back makes the next call read the same position again. For example,
                // after removing position 2, next moves from 1 to 2.
                this.index--;
            }
        };
    }
}
