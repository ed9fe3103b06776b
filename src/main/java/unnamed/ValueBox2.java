/*
 * Mutable box whose initial value is an empty string for argument 1, or otherwise a new Signal
 * built with false.
 */
package unnamed;

public final class ValueBox2 {
    public boolean isLocked;
    public boolean hasValue;
    public Object value;

    public ValueBox2(int i) {
        switch (i) {
            case 1:
                this.value = "";
                return;
            default:
                this.value = new Signal(false);
                return;
        }
    }
}
