/*
 * Stores two ErrorableFloatValue operands and passes 1 to the superclass constructor; it adds no
 * behavior of its own.
 */
package unnamed;

public final class PairedLayout extends ErrorableFloatValue {
    public final ErrorableFloatValue first;
    public final ErrorableFloatValue second;

    public PairedLayout(ErrorableFloatValue first, ErrorableFloatValue second) {
        super(1);
        this.first = first;
        this.second = second;
    }
}
