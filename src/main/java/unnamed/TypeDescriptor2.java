/*
 * Mutable record of flags, a PreferenceStore type and a name.
 */
package unnamed;

public final class TypeDescriptor2 {
    public PreferenceStore type;
    public String name;
    public int flags;

    public TypeDescriptor2(int flags, PreferenceStore type) {
        this.flags = flags;
        this.type = type;
    }

    /**
     * Bit 0 of defaultsMask replaces flags with 0, and type is always null: (5, 1) gives flags 0,
     * while (5, 0) gives flags 5.
     */
    public TypeDescriptor2(int flags, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0 : flags, null);
    }

    public final TypeDescriptor2 copy() {
        // The defaults are overwritten right after by all three fields of this record.
        TypeDescriptor2 result = new TypeDescriptor2(0, 3);
        result.flags = flags;
        result.type = type;
        result.name = name;
        return result;
    }
}
