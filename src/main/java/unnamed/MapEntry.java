/*
 * Entry handed out while iterating a tree-backed map; setValue writes through to the map and keeps
 * the iterator usable.
 */
package unnamed;

public final class MapEntry extends ImmutableEntry {

    public final DualSourceIterator map;
    public Object value;

    public MapEntry(DualSourceIterator map, Object key, Object value) {
        super(0, key, value);
        this.map = map;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;

        HashMapKeyIterator entrySet = (HashMapKeyIterator) map.source;
        MapStorage internalMap = entrySet.map;
        Object key = this.key;
        // The write goes through only while the key is still in the map; otherwise only this
        // entry's local value changes.
        if (internalMap.containsKey(key)) {
            if (entrySet.hasMore) {
                if (!entrySet.hasMore) {
                    Assert.throwEmptyNoSuchElement();
                    return null;
                } else {
                    // Remembers the key under the cursor, then after put re-locates the cursor to
                    // it by hash, with null hashed as 0, because put may restructure the tree.
                    NodeCursor slot = entrySet.path[entrySet.pathLastIndex];
                    Object object = slot.buffer[slot.index];

                    internalMap.put(key, value);
                    int hash = object != null ? object.hashCode() : 0;

                    entrySet.locateEntry(hash, internalMap.root, object, 0);
                }
            } else {
                internalMap.put(key, value);
            }

            // Syncing expectedModCount stops the iterator from treating its own write as a
            // concurrent modification.
            entrySet.expectedModCount = internalMap.modCount;
        }
        return oldValue;
    }
}
