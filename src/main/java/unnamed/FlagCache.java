package unnamed;

import java.util.HashMap;

/**
 * A map from keys to int values (androidx.collection's MutableObjectIntMap as the node code uses
 * it): the kind flags of each node class, computed once per class. indexOfClass gives the slot of a
 * key, or -1 when it is absent; the value of a slot is read from flags.
 */
public final class FlagCache {
    public int[] flags;
    private final HashMap<Object, Integer> slots;

    public FlagCache() {
        this(6);
    }

    public FlagCache(int initialCapacity) {
        this.flags = new int[Math.max(initialCapacity, 0)];
        this.slots = new HashMap<>();
    }

    public final int indexOfClass(Object key) {
        Integer slot = this.slots.get(key);
        return slot != null ? slot : -1;
    }

    /** Sets the value of key, adding a slot for a key not yet present. */
    public final void putClass(Object key, int value) {
        int slot = indexOfClass(key);
        if (slot < 0) {
            slot = this.slots.size();
            if (slot >= this.flags.length) {
                int[] grown = new int[Math.max(slot * 2, 6)];
                System.arraycopy(this.flags, 0, grown, 0, this.flags.length);
                this.flags = grown;
            }
            this.slots.put(key, slot);
        }
        this.flags[slot] = value;
    }
}
