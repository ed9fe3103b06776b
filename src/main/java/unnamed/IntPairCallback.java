package unnamed;

/**
 * Callback taking two int values; what the pair means is up to the caller.
 */
public interface IntPairCallback {
    void accept(int param1, int param2);
}
