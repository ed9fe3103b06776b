/*
 * Live Set view over the keys of an IndexedMap. Lookups, removals and clear go straight to the
 * map. add and addAll throw, since a key cannot be added without a value. Equality and hashing
 * follow the Set contract, so the view equals any set holding the same keys.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final IndexedMap backingMap;

    public MapKeySet(IndexedMap indexedMap) {
        this.backingMap = indexedMap;
    }

    @Override
    public boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }

    @Override
    public boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    @Override
    public boolean containsAll(Collection collection) {
        return this.backingMap.containsAllKeys(collection);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Sets are equal when sizes match and every element of the other set is a key. A
                // NullPointerException or ClassCastException raised by that lookup counts as not
                // equal.
                if (this.backingMap.size() == set.size() && this.backingMap.containsAllKeys(set)) {
                    return true;
                }
            } catch (NullPointerException | ClassCastException ignored) {
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the sum of the key hashes, with null counted as 0, summed from the last
        // index down. Example: keys "a" (97) and null give 97.
        int size = this.backingMap.size() - 1;
        int i = 0;
        while (size >= 0) {
            Object key = this.backingMap.keyAt(size);
            i += key == null ? 0 : key.hashCode();
            size--;
        }
        return i;
    }

    @Override
    public boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return new CollectionIterator(this.backingMap, 0);
    }

    @Override
    public boolean remove(Object obj) {
        // A negative index means the key is absent, so nothing is removed.
        int index = this.backingMap.indexOfKey(obj);
        if (index >= 0) {
            this.backingMap.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection collection) {
        return this.backingMap.removeAllKeys(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return this.backingMap.retainAllKeys(collection);
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }

    @Override
    public Object[] toArray() {
        int size = this.backingMap.size();
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = this.backingMap.keyAt(i);
        }
        return objArr;
    }

    @Override
    public Object[] toArray(Object[] objArr) {
        int size = this.backingMap.size();
        // A too-small array is replaced by a new one of the same component type. A larger array
        // gets null right after the last key. Example: length 5 with 3 keys gives keys in slots 0
        // to 2, null in slot 3, and slot 4 untouched.
        if (objArr.length < size) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            objArr[i] = this.backingMap.keyAt(i);
        }
        if (objArr.length > size) {
            objArr[size] = null;
        }
        return objArr;
    }
}
