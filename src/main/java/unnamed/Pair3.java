/*
 * Immutable pair of an ObserverCallbacks source and an int index.
 */
package unnamed;

public class Pair3 {
    public final ObserverCallbacks source;
    public final int index;

    public Pair3(ObserverCallbacks source, int index) {
        this.source = source;
        this.index = index;
    }
}
