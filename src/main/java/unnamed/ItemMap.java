/*
 * An immutable hash map whose entries live in a Storage tree reached through root, with size
 * cached next to it. Lookups hash the key (0 for null) and descend from root at depth 0; withEntry
 * builds new maps by asking root.put for a changed tree instead of changing this one. Every Map
 * mutator throws UnsupportedOperationException, while views, equality, hashing and toString all go
 * through entrySet.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ItemMap implements Map, ReadOnlyCollection {
    public static final ItemMap EMPTY = new ItemMap(Storage.EMPTY, 0);
    public final Storage root;
    public final int size;

    public ItemMap(Storage root, int size) {
        this.root = root;
        this.size = size;
    }

    /**
     * When root.put returns null the map is returned unchanged; otherwise the new tree is wrapped,
     * and result.count is added to size, so it must be the number of entries the put added.
     */
    public final ItemMap withEntry(Object key, ObjectPair entry) {
        int h = key != null ? key.hashCode() : 0;
        PooledBuffer result = this.root.put(key, h, 0, entry);
        if (result == null) {
            return this;
        } else {
            return new ItemMap((Storage) result.storage, this.size + result.count);
        }
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsKey(Object key) {
        int h = key != null ? key.hashCode() : 0;
        return this.root.containsKey(h, 0, key);
    }

    @Override
    public boolean containsValue(Object value) {
        // A linear scan over all entries, since the tree is indexed by key hash and not by value.
        Set collection = this.entrySet();
        if (collection.isEmpty()) return false;
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (AppUtilsKt.equalsNullSafe(((Map.Entry) iterator.next()).getValue(), value)) return true;
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        // The mode argument picks what the shared view yields: 0 for entries here, 1 for keys in
        // keySet.
        return new MapViewCollection(this, 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof java.util.Map)) {
            return false;
        } else {
            Map<?, ?> map = (Map) other;
            // Equal sizes plus every entry of the other map being found here makes the two key
            // sets identical.
            if (this.size != map.size()) {
                return false;
            }
            Iterable iterable = (Iterable) map.entrySet();
            if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                return true;
            }
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (entry == null) {
                    return false;
                }
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object other2 = this.get(key);
                // A null from get can mean either a missing key or a key mapped to null, so
                // containsKey settles it: this {a=null} against {b=null} has equal null values for
                // b, but b is absent here, giving false.
                if (!AppUtilsKt.equalsNullSafe(value, other2) || (other2 == null && !this.containsKey(key))) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public Object get(Object key) {
        int h = key != null ? key.hashCode() : 0;
        return this.root.get(h, 0, key);
    }

    @Override
    public final int hashCode() {
        // Summing the entry hashes through entrySet keeps this consistent with equals against
        // other Map types.
        return this.entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final Set keySet() {
        return new MapViewCollection(this, 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        return CollectionUtils.joinToString(this.entrySet(), ", ", "{", "}", new EntryToStringFunction(this, 1), 24);
    }

    @Override
    public final Collection values() {
        return new MapValuesView(this);
    }

}
