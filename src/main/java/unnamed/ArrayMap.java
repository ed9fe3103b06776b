/*
 * A Map built on IndexedMap that adds the java.util.Map views and bulk key operations. entrySet,
 * keySet and values each build their view on first call and return that same object afterwards,
 * and the key helpers report whether the map changed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends IndexedMap {
    /**
     * Cached views, null until first requested.
     */
    public MapEntrySet entrySetView;
    public MapKeySet keySetView;
    public ArrayMapValues valuesView;

    public ArrayMap() {
    }

    public ArrayMap(int i) {
        super(i);
    }

    public ArrayMap(androidx.collection.SimpleArrayMap arrayMapBase) {
        super(arrayMapBase);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        MapEntrySet entrySet = this.entrySetView;
        if (entrySet == null) {
            MapEntrySet newEntrySet = new MapEntrySet(this, 0);
            this.entrySetView = newEntrySet;
            return newEntrySet;
        }
        return entrySet;
    }

    /**
     * True for an empty collection; stops at the first key that is not present.
     */
    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Map
    public final Set keySet() {
        MapKeySet mapKeySet = this.keySetView;
        if (mapKeySet == null) {
            MapKeySet mapKeySet2 = new MapKeySet(this);
            this.keySetView = mapKeySet2;
            return mapKeySet2;
        }
        return mapKeySet;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        // Reserves room for the sum of both sizes before the puts so the arrays are not grown
        // repeatedly; when keys overlap, more room is reserved than is used.
        ensureCapacity(map.size() + super.size());
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns true when at least one key was removed, judged by comparing the size before and
     * after.
     */
    public final boolean removeAllKeys(Collection collection) {
        int i = super.size();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != super.size();
    }

    public final boolean retainAllKeys(Collection collection) {
        int i = super.size();
        // Walks from the last index down so removeAt does not shift entries not yet checked.
        // Example: keys a, b, c kept to {a}: index 2 removes c, index 1 removes b, index 0 keeps
        // a.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        return i != super.size();
    }

    @Override // java.util.Map
    public final Collection values() {
        ArrayMapValues arrayMapValues = this.valuesView;
        if (arrayMapValues == null) {
            ArrayMapValues arrayMapValues2 = new ArrayMapValues(this);
            this.valuesView = arrayMapValues2;
            return arrayMapValues2;
        }
        return arrayMapValues;
    }
}
