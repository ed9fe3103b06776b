/*
 * A Callback6 holding one string, which toString returns as is.
 */
package unnamed;

public final class StringValue extends Callback6 {
    public final String value;

    public StringValue(String s) {
        super();
        this.value = s;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
