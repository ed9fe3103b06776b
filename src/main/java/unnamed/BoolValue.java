/*
 * Wraps a fixed boolean as a value source and boxes it on every getValue call.
 */
package unnamed;

public final class BoolValue implements ValueSource {
    public final boolean value;

    public BoolValue(boolean value) {
        this.value = value;
    }

    @Override // unnamed.ValueSource
    public Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
