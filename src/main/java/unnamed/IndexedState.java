package unnamed;

/**
 * A state holding one index (SwitchSupplier2 kind 25 makes one at index 0).
 */
public final class IndexedState {
    public int index;

    public IndexedState(int index) {
        this.index = index;
    }
}
