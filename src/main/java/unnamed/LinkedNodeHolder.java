package unnamed;

/**
 * A Pair3 whose key is an ObserverCallbacks and whose value is an int.
 */
public final class LinkedNodeHolder extends Pair3 {
    public LinkedNodeHolder(ObserverCallbacks k, int v) {
        super(k, v);
    }
}
