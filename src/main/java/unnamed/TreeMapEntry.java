/*
 * A key/value pair for a SortedEntryMap that orders by key and follows the Map.Entry rules for
 * equality, hash code and text. setValue replaces the value only after asking the owning map to
 * check that it is mutable.
 */
package unnamed;

import java.util.Map;

public final class TreeMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public TreeMapEntry(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Compares keys only; a non-TreeMapEntry argument fails the cast, and a null key here
        // throws NullPointerException.
        TreeMapEntry entry = (TreeMapEntry) other;
        Comparable key1 = key;
        Comparable key2 = entry.key;
        int c = key1.compareTo(key2);
        return c;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any Map.Entry whose key and value are equal, with null matching only null, so
        // entries from other map types can compare equal.
        if (other == this) return true;
        boolean isInstance = other instanceof Map.Entry;
        if (!isInstance) return false;
        Map.Entry entry = (Map.Entry) other;
        Object oKey = entry.getKey();
        Comparable key = this.key;
        if (key != null) {
            boolean sameKey = key.equals(oKey);
            if (sameKey) {
                Object value = this.value;
                Object oVal = entry.getValue();
                boolean sameVal = value != null ? value.equals(oVal) : (oVal == null);
                return sameVal;
            }
            return false;
        }
        if (oKey != null) return false;
        Object value = this.value;
        Object oVal = entry.getValue();
        boolean sameVal = value != null ? value.equals(oVal) : (oVal == null);
        return sameVal;
    }

    @Override
    public final Object getKey() {
        Comparable result = key;
        return result;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        Comparable key = this.key;
        int keyHash = key != null ? key.hashCode() : 0;
        Object value = this.value;
        int valHash = value != null ? value.hashCode() : 0;
        // Key hash XOR value hash, using 0 for null, as Map.Entry requires, which keeps hashCode
        // consistent with equals.
        int result = keyHash ^ valHash;
        return result;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The owner's check comes before the write, so a check that throws leaves the value
        // unchanged.
        owner.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public final String toString() {
        Comparable key = this.key;
        Object value = this.value;
        // A null key or value prints as "null", for example "a=null".
        String result = key + "=" + value;
        return result;
    }
}
