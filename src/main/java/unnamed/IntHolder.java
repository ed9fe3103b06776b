/*
 * ValueBase subclass wrapping a single final int.
 */
package unnamed;

public final class IntHolder extends ValueBase {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
