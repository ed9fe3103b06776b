/*
 * Wraps a possibly null value with value-based equality and hashing. It also exposes one shared
 * sentinel object, which unwrap maps back to null.
 */
package unnamed;

public final class NullableValue {
    public static final NULL_SENTINEL_TYPE NULL_SENTINEL = new NULL_SENTINEL_TYPE();

    public final Object value;

    public NullableValue(Object obj) {
        this.value = obj;
    }

    /**
     * Any NULL_SENTINEL_TYPE instance becomes null; every other object, including null, is
     * returned as is.
     */
    public static final Object unwrap(Object obj) {
        return obj instanceof NULL_SENTINEL_TYPE ? null : obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NullableValue) || !AppUtilsKt.equalsNullSafe(this.value, ((NullableValue) obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // A wrapped null hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // ClosedState values print their own text without the Value( ) wrapper.
        if (obj instanceof ClosedState) {
            return ((ClosedState) obj).toString();
        }
        return "Value(" + obj + ")";
    }
}
