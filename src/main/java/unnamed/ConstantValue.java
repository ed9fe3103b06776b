package unnamed;

/**
 * A value source that always yields the one value it was made with (the tracer settings' base URL
 * source is one holding a String).
 */
public final class ConstantValue {
    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }
}
