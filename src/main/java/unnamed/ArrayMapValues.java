/*
 * Presents the values of an IndexedMap as a live Collection: every query and removal reads or
 * changes the backing map directly, either by value lookup or by walking indices 0 to size-1.
 * Nothing is cached, so changes on either side show at once. add and addAll are refused, and
 * iteration is handed to a CollectionIterator over the same map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayMapValues implements Collection {
    /**
     * Backing map; this view holds no other state.
     */
    public final IndexedMap map;

    public ArrayMapValues(IndexedMap map) {
        this.map = map;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        // Clearing the values clears the whole map, keys included.
        this.map.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Uses the map's value search, where a negative index means the value is absent.
        return this.map.indexOfValue(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // An empty argument gives true; the loop stops at the first value not found.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Collection
    public final Iterator iterator() {
        return new CollectionIterator(this.map, 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        IndexedMap arrayMapBase = this.map;
        // One call removes one entry, even when several keys map to equal values.
        int index = arrayMapBase.indexOfValue(obj);
        if (index >= 0) {
            arrayMapBase.removeAt(index);
            return true;
        }
        return false;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        androidx.collection.SimpleArrayMap arrayMapBase = this.map;
        int count = arrayMapBase.size();
        boolean changed = false;
        int i = 0;
        // count follows the shrinking size. After removeAt the later entries shift down one slot,
        // so i is stepped back to recheck the same index. Example: values [a,b,c] removing a: at
        // i=0 a is removed, b moves to index 0, i returns to 0 and count becomes 2.
        while (i < count) {
            if (collection.contains(arrayMapBase.valueAt(i))) {
                arrayMapBase.removeAt(i);
                i--;
                count--;
                changed = true;
            }
            i++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        androidx.collection.SimpleArrayMap arrayMapBase = this.map;
        int count = arrayMapBase.size();
        boolean changed = false;
        int i = 0;
        while (i < count) {
            // Same index walk as removeAll, but it removes values the argument lacks, so an empty
            // argument removes every entry.
            if (!collection.contains(arrayMapBase.valueAt(i))) {
                arrayMapBase.removeAt(i);
                i--;
                count--;
                changed = true;
            }
            i++;
        }
        return changed;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.map.size();
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        // Values come out in the map's index order.
        androidx.collection.SimpleArrayMap arrayMapBase = this.map;
        int count = arrayMapBase.size();
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            values[i] = arrayMapBase.valueAt(i);
        }
        return values;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        androidx.collection.SimpleArrayMap arrayMapBase = this.map;
        int count = arrayMapBase.size();
        // A too-short array is replaced by a new one of the same component type, and the caller's
        // array is then left unchanged.
        if (array.length < count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; i++) {
            array[i] = arrayMapBase.valueAt(i);
        }
        // When there is room left, the slot right after the last value is set to null as a
        // terminator; slots after it keep their old contents.
        if (array.length > count) {
            array[count] = null;
        }
        return array;
    }
}
