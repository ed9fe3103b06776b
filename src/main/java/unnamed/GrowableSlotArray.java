/*
 * Stores objects by integer slot in an AtomicReferenceArray. Reads past the end return null, and
 * writes past the end replace the array with a larger copy.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableSlotArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableSlotArray(int capacity) {
        array = new AtomicReferenceArray<Object>(capacity);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int index) {
        // Reads the field once, so the length check and the get use the same array even if put
        // swaps it in the meantime.
        AtomicReferenceArray<Object> current = array;
        if (index >= current.length()) {
            return null;
        }
        return current.get(index);
    }

    public final void put(int dataId, Object value) {
        AtomicReferenceArray<Object> old = array;
        int size = old.length();
        // Example: length 4 and dataId 5 give a new length of max(6, 8) = 8, while length 0 and
        // dataId 0 give 1.
        if (dataId < size) {
            old.set(dataId, value);
        } else {
            // New length is the larger of dataId + 1 and twice the old length.
            AtomicReferenceArray<Object> grown = new AtomicReferenceArray<Object>(Math.max(dataId + 1, size * 2));
            for (int i = 0; i < size; i++) {
                grown.set(i, old.get(i));
            }
            grown.set(dataId, value);
            array = grown;
        }
    }
}
