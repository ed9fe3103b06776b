/*
 * Keeps entries in two tiers: an array list sorted by key and filled up to maxArraySize, then a
 * TreeMap for the rest, with every array key below every overflow key. Lookups binary search the
 * list first, then fall back to the map. A put that lands inside a full list pushes the list's
 * largest entry into the map. Removing from the list refills it with the smallest overflow entry.
 * Both tiers start as shared empty collections and are swapped for mutable ones on the first
 * write.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A map of Comparable keys that keeps its first maxArraySize entries in a sorted list (binary
 * searched) and the rest in a sorted overflow map. Once immutable is set every change throws
 * UnsupportedOperationException.
 */
public class SortedEntryMap extends AbstractMap {
    /**
     * The capacity of the array tier; a key whose insertion point is at or past it goes to the
     * overflow map.
     */
    public final int maxArraySize;
    /**
     * Starts as the shared empty list; ensureEntryArrayMutable swaps in an ArrayList before the
     * first insert.
     */
    public List entryList = Collections.emptyList();
    public Map overflowMap = Collections.emptyMap();
    /**
     * The descending view of the overflow TreeMap, set together with it in
     * getOverflowEntriesMutable.
     */
    public Map descendingOverflowMap = Collections.emptyMap();
    public boolean immutable;
    /**
     * Built lazily by entrySet; volatile, so a view set by one thread is seen by others.
     */
    public volatile MapSetView entrySetView;

    public SortedEntryMap(int maxArraySize) {
        this.maxArraySize = maxArraySize;
    }

    /**
     * A field map with room for 16 array entries.
     */
    public static SortedEntryMap create() {
        return new SortedEntryMap(16);
    }

    /**
     * The index covers the array tier only; overflow entries are reached through
     * getOverflowEntries.
     */
    public final Map.Entry getArrayEntryAt(int index) {
        return (Map.Entry) this.entryList.get(index);
    }

    public final Iterable getOverflowEntries() {
        return this.overflowMap.isEmpty() ? Collections.emptySet() : this.overflowMap.entrySet();
    }

    @Override
    public int size() {
        return this.entryList.size() + this.overflowMap.size();
    }

    @Override
    public boolean containsKey(Object key) {
        // Keys must be Comparable, or the cast throws ClassCastException.
        return binarySearchInArray((Comparable) key) >= 0 || this.overflowMap.containsKey(key);
    }

    @Override
    public Object get(Object key) {
        int index = binarySearchInArray((Comparable) key);
        if (index >= 0) {
            return ((Entry) this.entryList.get(index)).getValue();
        }
        return this.overflowMap.get(key);
    }

    @Override
    public Object put(Object key, Object value) {
        return putEntry((Comparable) key, value);
    }

    public final Object putEntry(Comparable key, Object value) {
        checkMutable();
        int index = binarySearchInArray(key);
        if (index >= 0) {
            // An existing key keeps its slot, and Entry.setValue returns the old value.
            return ((Entry) this.entryList.get(index)).setValue(value);
        }
        ensureEntryArrayMutable();
        // Decodes the search result: -3 gives insertion point 2.
        int insertionPoint = -(index + 1);
        // Reached only with a full array and a key above all array keys, for example 16 entries of
        // 16 and insertion point 16.
        if (insertionPoint >= this.maxArraySize) {
            return getOverflowEntriesMutable().put(key, value);
        }
        // A full array pushes its last entry into the overflow map.
        if (this.entryList.size() == this.maxArraySize) {
            // The removed entry holds the largest array key, which is still below every overflow
            // key, so the two tiers stay ordered against each other.
            Entry last = (Entry) this.entryList.remove(this.maxArraySize - 1);
            getOverflowEntriesMutable().put(last.key, last.value);
        }
        this.entryList.add(insertionPoint, new Entry(key, value));
        // Null for a new key, as Map.put returns.
        return null;
    }

    @Override
    public void clear() {
        checkMutable();
        // Only non-empty tiers are cleared, so the shared empty collections are left untouched.
        if (!this.entryList.isEmpty()) {
            this.entryList.clear();
        }
        if (!this.overflowMap.isEmpty()) {
            this.overflowMap.clear();
        }
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        int index = binarySearchInArray((Comparable) key);
        if (index >= 0) {
            return removeArrayEntryAt(index);
        }
        // Leaves the shared empty map alone when nothing has overflowed.
        if (this.overflowMap.isEmpty()) {
            return null;
        }
        return this.overflowMap.remove(key);
    }

    /**
     * Removes the array entry at index and moves the first overflow entry, if any, into the array.
     */
    public final Object removeArrayEntryAt(int index) {
        checkMutable();
        Object removed = ((Entry) this.entryList.remove(index)).getValue();
        if (!this.overflowMap.isEmpty()) {
            Iterator iterator = getOverflowEntriesMutable().entrySet().iterator();
            Map.Entry first = (Map.Entry) iterator.next();
            // The smallest overflow key is above every remaining array key, so appending it keeps
            // the list sorted and full again.
            this.entryList.add(new Entry((Comparable) first.getKey(), first.getValue()));
            iterator.remove();
        }
        return removed;
    }

    /**
     * The index of key in the array, or -(insertion point + 1) when it is not there.
     */
    public final int binarySearchInArray(Comparable key) {
        int left = 0;
        int right = this.entryList.size() - 1;
        if (right >= 0) {
            // Keys are mostly added in order, so the last entry is checked first.
            int cmp = key.compareTo(((Entry) this.entryList.get(right)).key);
            if (cmp > 0) {
                // A key above the last one goes after it: with 3 entries, -(2 + 2) = -4 means
                // insertion point 3.
                return -(right + 2);
            } else if (cmp == 0) {
                return right;
            }
        }
        // For keys 1, 3, 5 and key 4: mid 1 (key 3) moves left to 2, mid 2 (key 5) moves right to
        // 1, and the loop ends with -3, insertion point 2.
        while (left <= right) {
            int mid = (left + right) / 2;
            int cmp = key.compareTo(((Entry) this.entryList.get(mid)).key);
            if (cmp < 0) {
                right = mid - 1;
            } else if (cmp > 0) {
                left = mid + 1;
            } else {
                return mid;
            }
        }
        // left is where the missing key would be inserted.
        return -(left + 1);
    }

    @Override
    public Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new MapSetView(this, 1);
        }
        return this.entrySetView;
    }

    public final void checkMutable() {
        if (this.immutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final SortedMap getOverflowEntriesMutable() {
        checkMutable();
        // Switches to a TreeMap only while the map is still empty, so no overflow entries are
        // lost.
        if (this.overflowMap.isEmpty() && !(this.overflowMap instanceof TreeMap)) {
            this.overflowMap = new TreeMap();
            this.descendingOverflowMap = ((TreeMap) this.overflowMap).descendingMap();
        }
        return (SortedMap) this.overflowMap;
    }

    public final void ensureEntryArrayMutable() {
        checkMutable();
        // Presized to maxArraySize; the array tier never holds more than that.
        if (this.entryList.isEmpty() && !(this.entryList instanceof ArrayList)) {
            this.entryList = new ArrayList(this.maxArraySize);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SortedEntryMap)) {
            // Other maps are compared through AbstractMap.equals, entry by entry.
            return super.equals(o);
        }
        SortedEntryMap other = (SortedEntryMap) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        int numArrayEntries = this.entryList.size();
        // The tiers split differently, so positions don't line up; the entry sets are compared
        // instead.
        if (numArrayEntries != other.entryList.size()) {
            return entrySet().equals(other.entrySet());
        }
        // With the same split, both arrays are sorted by key, so comparing position by position is
        // enough.
        for (int i = 0; i < numArrayEntries; i++) {
            if (!getArrayEntryAt(i).equals(other.getArrayEntryAt(i))) {
                return false;
            }
        }
        // Equal total and array sizes mean the overflow sizes match too.
        if (numArrayEntries != size) {
            return this.overflowMap.equals(other.overflowMap);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The sum of entry hashes follows the Map contract; the overflow map's hashCode is also a
        // sum of entry hashes, so how entries are split between the tiers doesn't change the
        // result.
        int h = 0;
        int listSize = this.entryList.size();
        for (int i = 0; i < listSize; i++) {
            h += this.entryList.get(i).hashCode();
        }
        if (this.overflowMap.size() > 0) {
            h += this.overflowMap.hashCode();
        }
        return h;
    }

    /**
     * An array entry; its value can be set only while the map is mutable.
     */
    public final class Entry implements Map.Entry, Comparable {
        public final Comparable key;
        /**
         * Changed only through setValue, which refuses once the map is immutable.
         */
        public Object value;

        public Entry(Comparable key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public Object getKey() {
            return this.key;
        }

        @Override
        public Object getValue() {
            return this.value;
        }

        @Override
        public int compareTo(Object other) {
            // Orders by key alone; the value plays no part.
            return this.key.compareTo(((Entry) other).key);
        }

        @Override
        public Object setValue(Object newValue) {
            // An inner class, so this checks the enclosing map.
            checkMutable();
            Object oldValue = this.value;
            this.value = newValue;
            return oldValue;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry other = (Map.Entry) o;
            // Follows the Map.Entry contract, so these entries equal other maps' entries with the
            // same key and value.
            return equalsNullSafe(this.key, other.getKey()) && equalsNullSafe(this.value, other.getValue());
        }

        @Override
        public int hashCode() {
            // The Map.Entry hash, key hash XOR value hash, with 0 for null.
            return (this.key == null ? 0 : this.key.hashCode()) ^ (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return this.key + "=" + this.value;
        }

        private boolean equalsNullSafe(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
