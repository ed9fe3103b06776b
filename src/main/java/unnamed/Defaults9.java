/*
 * Creates one shared IntList with constructor argument 0 and exposes it as EMPTY.
 */
package unnamed;

public abstract class Defaults9 {

    public static final IntList EMPTY;

    static {
        EMPTY = new IntList(0);
    }
}
