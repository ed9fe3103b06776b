/*
 * Live map entry view over one slot of a MapBuilder's key and value arrays. The entry remembers
 * the map's modification count when it is created. Each key or value access compares that count
 * again and throws once the map has changed, so an entry must not be used after the map is
 * modified.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Map;

public final class BackingMapEntry implements Map.Entry<Object, Object>, ReadOnlyCollection {
    public final MapBuilder map;
    public final int index;
    public final int expectedModCount;

    public BackingMapEntry(MapBuilder map, int index) {
        this.map = map;
        this.index = index;
        this.expectedModCount = map.modCount;
    }

    public final void checkForComodification() {
        if ((this).map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException("The backing map has been modified after this entry was obtained.");
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof Map.Entry) {
            Object other = obj;
            if (Checks.equalsNullSafe(((Map.Entry) obj).getKey(), this.getKey()) &&
                    Checks.equalsNullSafe(((Map.Entry) other).getValue(), this.getValue())) {
                return true;
            }
        }

        return false;
    }

    public Object getKey() {
        this.checkForComodification();
        return (this).map.keys[this.index];
    }

    public Object getValue() {
        this.checkForComodification();
        Object[] values = (this).map.values;
        // Throws a NullPointerException when the map has no value array yet.
        values.getClass();
        return values[this.index];
    }

    public int hashCode() {
        Object tempKey = this.getKey();
        int tempKeyHash = tempKey != null ? tempKey.hashCode() : 0;
        Object tempValue = this.getValue();
        int tempValueHash = tempValue != null ? tempValue.hashCode() : 0;
        // Combines the key hash XOR the value hash, with 0 for null, as the Map.Entry contract
        // requires. For example, key hash 6 and value hash 3 give 5.
        return tempKeyHash ^ tempValueHash;
    }

    public Object setValue(Object newValue) {
        this.checkForComodification();
        MapBuilder tempMap = this.map;
        // Checked before the value array may be created or written.
        tempMap.ensureWritable();

        Object[] values = tempMap.values;
        // A map whose value array is still absent gets one sized to the key array, so this slot's
        // index is in range.
        if (values == null) {
            int capacity = tempMap.keys.length;
            if (capacity < 0) {
                ThrowHelpers.throwIllegalArgument("capacity must be non-negative.");
                return null;
            }
            values = new Object[capacity];
            tempMap.values = values;
        }

        // The old value is returned, which is null for a freshly created array.
        Object oldValue = values[this.index];
        values[this.index] = newValue;
        return oldValue;
    }

    public String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
