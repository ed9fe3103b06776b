/*
 * Value result that wraps one object, which may be null; two holders are equal when their values
 * are equal or both null, and a null value hashes to 0.
 */
package unnamed;

public final class ValueHolder8 implements ValueResult {
    public final Object value;

    public ValueHolder8(Object obj) {
        this.value = obj;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof ValueHolder8) {
            Object obj2 = ((ValueHolder8) obj).value;
            if (Checks.equalsNullSafe(this.value, obj2)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        return "Value(value=" + this.value + ")";
    }
}
