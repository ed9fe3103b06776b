package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * An array-backed map read by index (the served SimpleArrayMap as a java.util.Map); ArrayMap is
 * the one in use. Its key set, value and entry iterators walk it by index.
 */
public abstract class IndexedMap extends androidx.collection.SimpleArrayMap implements Map {
    public IndexedMap() {
    }

    public IndexedMap(int capacity) {
        super(capacity);
    }

    public IndexedMap(androidx.collection.SimpleArrayMap map) {
        super(map);
    }

    /**
     * The index of the first entry holding value (compared by equals), or -1.
     */
    public final int indexOfValue(Object value) {
        int count = size();
        for (int i = 0; i < count; ++i) {
            Object current = valueAt(i);
            if (value == null ? current == null : value.equals(current)) {
                return i;
            }
        }
        return -1;
    }

    public abstract boolean containsAllKeys(Collection collection);

    public abstract boolean removeAllKeys(Collection collection);

    public abstract boolean retainAllKeys(Collection collection);
}
