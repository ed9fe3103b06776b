/*
 * A map entry with a fixed key and value. With kind 0, equals, hashCode and toString follow the
 * Map.Entry rules, so the entry can be compared with entries from other maps. Any other kind falls
 * back to Object's identity equals, hashCode and toString. setValue throws for every kind.
 */
package unnamed;

import java.util.Map;

public class ImmutableEntry implements Map.Entry, ReadOnlyCollection {
    /**
     * 0 selects Map.Entry semantics. Any other value keeps Object's identity-based behavior.
     */
    public final int kind;
    public final Object key;
    public final Object value;

    public ImmutableEntry(int kind, Object key, Object obj) {
        this.kind = kind;
        this.key = key;
        this.value = obj;
    }

    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 0:
                Map.Entry entry = obj instanceof Map.Entry ? (Map.Entry) obj : null;
                // Matches any Map.Entry whose key and value are equal under the null-safe check,
                // including entries of a HashMap.
                return entry != null && Checks.equalsNullSafe(entry.getKey(), key) && Checks.equalsNullSafe(entry.getValue(), getValue());
            default:
                return super.equals(obj);
        }
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        switch (kind) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        switch (kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    @Override // java.util.Map.Entry
    public int hashCode() {
        switch (kind) {
            case 0:
                Object obj = this.key;
                int hashCode = obj != null ? obj.hashCode() : 0;
                Object value = getValue();
                // The hash is key hash XOR value hash, with null counting as 0. For example, a
                // null key and a value hashing to 7 give 7.
                return hashCode ^ (value != null ? value.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object obj) {
        switch (kind) {
            case 0:
                // The entry is read-only, so setValue throws for every kind.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return key + "=" + getValue();
            default:
                return super.toString();
        }
    }
}
