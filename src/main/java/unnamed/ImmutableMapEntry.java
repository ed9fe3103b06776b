/*
 * A key-value pair that follows the Map.Entry rules for equality and hash code but refuses
 * setValue, so it works as a read-only entry. Key and value are fixed at construction and may both
 * be null.
 */
package unnamed;

import java.util.Map;

public final class ImmutableMapEntry implements Map.Entry, ReadOnlyCollection {
    public final Object key;
    public final Object value;

    public ImmutableMapEntry(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Map.Entry holding the same key and value compares equal.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) obj;
        // Both parts use null-safe equality, so two entries with null keys and equal values are
        // equal.
        if (!Checks.equalsNullSafe(this.key, other.getKey()) || !Checks.equalsNullSafe(this.value, other.getValue())) {
            return false;
        }
        return true;
    }

    @Override // java.util.Map.Entry
    public Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        int i;
        int i2;
        Object obj = this.key;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        // Null key or value hashes as 0. For example key hash 2 and value hash 5 give 2^5 = 7.
        int i4 = i;
        Object obj2 = this.value;
        if (obj2 != null) {
            i2 = obj2.hashCode();
        } else {
            i2 = 0;
        }
        // XOR of the two hashes, as Map.Entry requires, so an equal entry from any map gives the
        // same hash.
        int i5 = i4 ^ i2;
        return i5;
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object newValue) {
        // Throws on every call, whatever the argument.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        // Key "a" and value 1 print as MapEntry(key=a, value=1).
        return "MapEntry(key=" + this.key + ", value=" + this.value + ")";
    }
}
