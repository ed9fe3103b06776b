/*
 * Turns bits 1 and 2 of flags into two booleans that are true when the bit is clear. For example,
 * flags 2 gives firstEnabled true and secondEnabled false.
 */
package unnamed;

public abstract class ValueFlags {
    public final boolean firstEnabled;
    public final boolean secondEnabled;

    public ValueFlags(int flags) {
        boolean first = (flags & 1) == 0;
        boolean second = (flags & 2) == 0;
        this.firstEnabled = first;
        this.secondEnabled = second;
    }

}
