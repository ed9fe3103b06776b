package unnamed;

/**
 * A mutable int count that starts at a given value (MultiRoleAdapter's kind 16 holds two of them,
 * created at 0; nothing in the tree reads them yet, so it is only the stored field).
 */
public final class IntCounter {
    public int value;

    public IntCounter(int value) {
        this.value = value;
    }
}
