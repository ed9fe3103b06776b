/*
 * Holds parallel key and value arrays plus a used size. indexOfKey runs a binary search over the
 * first size keys, and withEntry builds a new map with one more entry instead of changing this
 * one. Both rely on the keys being in ascending order.
 */
package unnamed;

/**
 * Immutable map from long keys to values, kept sorted by key.
 */
public final class LongObjectMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongObjectMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    /**
     * Returns the index of key, or the bitwise complement of its insertion point when absent, so a
     * negative result r means insert at ~r.
     */
    public final int indexOfKey(long key) {
        int low = 0;
        int high = size - 1;

        if (high == -1) {
            // If there is no entry, always return ~(low = 0).
            return ~low;
        } else if (high == 0) {
            // A single entry is compared directly.
            long k0 = keys[0];
            if (k0 > key) {
                // A smaller search key goes before the one entry: insertion point 0.
                return ~0;
            } else if (k0 == key) {
                return 0;
            } else {
                // A larger search key goes after the one entry: insertion point 1.
                return ~1;
            }
        }

        while (low <= high) {
            int mid = (low + high) >>> 1; // safe from overflows
            long midVal = keys[mid];

            long c = midVal - key;
            if (c < 0) low = mid + 1;
            else if (c > 0) high = mid - 1;
            else return mid; // key found
        }

        // -(low + 1) equals ~low. For keys [10, 30] and key 20, the search ends with low 1 and
        // returns -2.
        return -(low + 1);  // key not found.
    }

    public final LongObjectMap withEntry(long index, Object newValue) {
        // The new size is the count of non-null values plus one. Null-valued entries are skipped
        // during the copy, so the result is compacted.
        int numValidEntries = 0;
        Object[] currentValues = values;
        int valueCount = currentValues.length;

        for (int i = 0; i < valueCount; ++i) {
            if (currentValues[i] != null) {
                ++numValidEntries;
            }
        }

        int newSize = numValidEntries + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int fromIndex = 0;
            int maxIndex = 0;

            // Copy the entries before the new key, then insert it.
            while (maxIndex < newSize && fromIndex < size) {
                long oldIndex = keys[fromIndex];
                Object oldValue = values[fromIndex];
                // The copy stops at the first old key greater than the new one and writes the new
                // entry there. For keys [10, 30] with 20, 10 is copied and then 20 goes into slot
                // 1.
                if (oldIndex > index) {
                    newKeys[maxIndex] = index;
                    newValues[maxIndex++] = newValue;
                    break;
                }

                if (oldValue != null) {
                    newKeys[maxIndex] = oldIndex;
                    newValues[maxIndex++] = oldValue;
                }

                ++fromIndex;
            }

            // All old keys were passed, so the new entry goes last. For example, adding 40 to [10,
            // 30] gives [10, 30, 40].
            if (fromIndex == size) {
                newKeys[numValidEntries] = index;
                newValues[numValidEntries] = newValue;
            } else {
                // Copies the remaining old entries after the inserted one, for example 30 into
                // slot 2.
                while (maxIndex < newSize) {
                    long oldIndex = keys[fromIndex];
                    Object oldValue = values[fromIndex];
                    if (oldValue != null) {
                        newKeys[maxIndex] = oldIndex;
                        newValues[maxIndex++] = oldValue;
                    }

                    ++fromIndex;
                }
            }
        } else {
            // There are no non-null values, so the result holds only the new entry.
            newKeys[0] = index;
            newValues[0] = newValue;
        }

        return new LongObjectMap(newSize, newKeys, newValues);
    }
}
