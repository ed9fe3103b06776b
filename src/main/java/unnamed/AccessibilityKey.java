/*
 * Holds a key name, a category function and a mutable enabled flag. Constructors without a
 * category use AccessibilityDefaults.DEFAULT_CATEGORY, and enabled stays false unless the int or
 * boolean constructor sets it.
 */
package unnamed;

public final class AccessibilityKey {
    public final BinaryFunction category;
    public boolean enabled;
    public final String keyName;

    public AccessibilityKey(String str, BinaryFunction binaryFunction) {
        this.keyName = str;
        this.category = binaryFunction;
    }

    public AccessibilityKey(String str) {
        this(str, AccessibilityDefaults.DEFAULT_CATEGORY);
    }

    /**
     * Always starts enabled, whatever int is passed.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        this.enabled = true;
    }

    public AccessibilityKey(String str, boolean z, BinaryFunction binaryFunction) {
        this(str, binaryFunction);
        this.enabled = z;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.keyName;
    }
}
