package unnamed;

/**
 * The values that threads other than the main one set on a thread-local Scene (kind 6), keyed by
 * thread id. A holder is not changed in size: with returns a new one that the Scene swaps in.
 */
public final class SlotHolder {
    public static final SlotHolder EMPTY = new SlotHolder(new long[0], new Object[0]);
    /**
     * Thread ids in ascending order.
     */
    public final long[] keys;
    public final Object[] values;

    public SlotHolder(long[] keys, Object[] values) {
        this.keys = keys;
        this.values = values;
    }

    /**
     * The index of the thread's slot, or a negative number when it has none.
     */
    public final int indexOf(long threadId) {
        return java.util.Arrays.binarySearch(this.keys, threadId);
    }

    /**
     * A copy with the thread's slot added; slots whose value was cleared to null are left out.
     */
    public final SlotHolder with(long threadId, Object value) {
        int count = 1;
        for (Object old : this.values) {
            if (old != null) {
                count++;
            }
        }
        long[] newKeys = new long[count];
        Object[] newValues = new Object[count];
        int dest = 0;
        boolean placed = false;
        for (int i = 0; i < this.keys.length; i++) {
            if (!placed && this.keys[i] > threadId) {
                newKeys[dest] = threadId;
                newValues[dest++] = value;
                placed = true;
            }
            if (this.values[i] != null) {
                newKeys[dest] = this.keys[i];
                newValues[dest++] = this.values[i];
            }
        }
        if (!placed) {
            newKeys[dest] = threadId;
            newValues[dest] = value;
        }
        return new SlotHolder(newKeys, newValues);
    }
}
