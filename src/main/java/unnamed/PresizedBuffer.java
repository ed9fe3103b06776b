package unnamed;

/**
 * A buffer whose slots are allocated up front for the given capacity (MultiModeAdapter's default
 * constructor makes one of 16). The caller keeps no reference, so it holds only its slots.
 */
public final class PresizedBuffer {
    public final Object[] slots;

    public PresizedBuffer(int capacity) {
        this.slots = new Object[capacity];
    }
}
