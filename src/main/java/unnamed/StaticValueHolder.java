package unnamed;

/**
 * Loader that always gives the one value it was made with; two holders are equal when their
 * values are equal.
 */
public final class StaticValueHolder implements Loader {
    public final Object value;

    public StaticValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public final Object load(LoadContext scope) {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof StaticValueHolder) && java.util.Objects.equals(this.value, ((StaticValueHolder) obj).value);
    }

    @Override
    public final int hashCode() {
        Object v = this.value;
        return v == null ? 0 : v.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticValueHolder(value=" + this.value + ')';
    }
}
