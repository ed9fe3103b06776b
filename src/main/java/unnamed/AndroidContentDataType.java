/*
 * Value wrapper for an int autofill type whose equality, hash and text all depend only on that
 * int, so two instances holding the same value are interchangeable as map or set keys.
 */
package unnamed;

/**
 * Wraps an Android autofill type.
 */
public final class AndroidContentDataType {
    public final int value;

    public AndroidContentDataType(int val) {
        this.value = val;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null and for other classes, so both cases return false.
        if (obj instanceof AndroidContentDataType) {
            int otherID = ((AndroidContentDataType)obj).value;
            return (value == otherID);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "AndroidContentDataType(androidAutofillType=" + value + ')';
    }
}
