package unnamed;

/**
 * A mutable reference to one value, for values that a lambda or a callee sets for its caller.
 */
public final class Holder {
    public Object value;

    public Holder() {
    }

    public Holder(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
