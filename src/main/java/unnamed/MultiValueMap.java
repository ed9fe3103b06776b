/*
 * Wraps a ChunkArrays map whose values are either single objects or MutableObjectList groups.
 * removeFirstElement takes one value from the null-key entry, and toList flattens every entry into
 * one list. equals, hashCode and toString all delegate to the wrapped map.
 */
package unnamed;

public final class MultiValueMap {
    public final ChunkArrays set;

    public MultiValueMap(ChunkArrays map) {
        this.set = map;
    }

    /**
     * For a list it removes and returns the last element. If the list empties, the key is dropped;
     * if one element is left, that element replaces the list. For example [a, b] returns b and
     * leaves a stored directly. A plain value is removed and returned.
     */
    public static final Object removeFirstElement(ChunkArrays map) {
        Object first = map.get(null);

        if (first == null) {
            return null;
        } else {
            if (first instanceof androidx.collection.MutableObjectList) {
                androidx.collection.MutableObjectList list = (androidx.collection.MutableObjectList) first;

                if (list.isEmpty()) {
                    // An empty list stored under the key fails with NoSuchElementException here.
                    Checks.throwNoSuchElement("List is empty.");
                    return null;
                } else {
                    int lastIndex = list._size;
                    --lastIndex;
                    Object value = list.get(lastIndex);
                    list.removeAt(lastIndex);
                    value.getClass();

                    if (list.isEmpty()) {
                        map.remove((Object) null);
                    }

                    if (list._size == 1) {
                        map.put(null, list.first());
                    }

                    return value;
                }
            } else {
                map.remove((Object) null);
                return first;
            }
        }
    }

    /**
     * An empty map gets the shared empty list; otherwise values are gathered in table order, with
     * list values expanded, so {k1: x, k2: [y, z]} gives [x, y, z].
     */
    public static final androidx.collection.ObjectList toList(ChunkArrays map) {
        if (map.isEmpty()) {
            androidx.collection.ObjectList emptyList = androidx.collection.ObjectListKt.emptyObjectList();
            emptyList.getClass();
            return emptyList;
        } else {
            androidx.collection.MutableObjectList collected = new androidx.collection.MutableObjectList(16);
            Object[] values = map.values;
            long[] control = map.metadata;
            // Scans the metadata array one long at a time, each long holding eight one-byte slot
            // markers.
            int last = control.length - 2;
            if (last >= 0) {
                int index = 0;
                while (true) {
                    long slotBits = control[index];
                    if ((~slotBits << 7 & slotBits & -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 8 for every word before the last one and 7 for the last, because
                        // the sign bit of ~(index - last) is clear only while index < last.
                        int depth = 8 - (~(index - last) >>> 31);

                        for (int position = 0; position < depth; ++position) {
                            // A marker byte below 128 means the matching slot in values holds an
                            // entry.
                            if ((255L & slotBits) < 128L) {
                                Object value = values[(index << 3) + position];
                                if (value instanceof androidx.collection.MutableObjectList) {
                                    collected.addAll((androidx.collection.ObjectList) value);
                                } else {
                                    value.getClass();
                                    collected.add(value);
                                }
                            }

                            slotBits >>= 8;
                        }

                        // A word scanned with fewer than eight slots ends the walk.
                        if (depth != 8) {
                            break;
                        }
                    }

                    if (index == last) {
                        break;
                    }

                    ++index;
                }
            }

            return collected;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MultiValueMap) {
            ChunkArrays otherSet = ((MultiValueMap) other).set;
            if (this.set.equals(otherSet)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.set.hashCode();
    }

    @Override
    public final String toString() {
        return "MultiValueMap(map=" + this.set + ')';
    }
}
