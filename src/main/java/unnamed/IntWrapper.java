/*
 * Holds one int, fixed at construction and exposed as a public final field.
 */
package unnamed;

public final class IntWrapper {

    public final int view;

    public IntWrapper(int view) {
        this.view = view;
    }
}
