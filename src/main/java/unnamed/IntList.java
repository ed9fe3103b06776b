/*
 * Growable list of primitive ints: elements is the backing array and size counts the used leading
 * slots, so slots at or past size hold stale or zero values. Reads, writes and removals check the
 * index against size. Equality, hashing and printing look only at the first size entries.
 */
package unnamed;

import java.util.Arrays;

public class IntList {
    public int[] elements;
    public int size;

    /**
     * A capacity of 0 shares IntArrays.EMPTY instead of allocating; the first add then replaces
     * it.
     */
    public IntList(int initialCapacity) {
        if (initialCapacity != 0) {
            elements = new int[initialCapacity];
        } else {
            elements = IntArrays.EMPTY;
        }
    }

    public IntList() {
        this(16);
    }

    public final void add(int value) {
        final int newSize = size + 1;
        int[] newElements = elements;
        // Grows to the larger of size + 1 and 1.5 times the length. Sixteen full slots become 24,
        // while an empty array grows to 1, 2, 3, 4, then 6.
        if (newElements.length < newSize) {
            int newCapacity = Math.max(newSize, (newElements.length * 3) / 2);
            newElements = Arrays.copyOf(newElements, newCapacity);
            elements = newElements;
        }
        int index = size;
        newElements[index] = value;
        size++;
    }

    public final int get(int index) {
        // Any index outside 0 to size - 1 goes to throwIndexOutOfBounds; 0 is returned only if
        // that helper returns.
        if (index >= 0 && index < size)
            return elements[index];
        else ThrowHelpers.throwIndexOutOfBounds("Index must be between 0 and size");
        return 0;
    }

    public final void removeAt(int index) {
        if (index < 0 || index >= size) {
            ThrowHelpers.throwIndexOutOfBounds("Index must be between 0 and size");
            return;
        }
        int[] _array = elements;
        int toRemove = _array[index];
        int end = size - 1;
        // Removing the last used slot needs no copy. Otherwise copyRange runs on the array as both
        // source and target to close the gap before size shrinks.
        if (index != end) {
            ArrayUtil.copyRange(index, index + 1, _array, _array, size);
        }
        size--;
    }

    public final void set(int index, int value) {
        if (index < 0 || index >= size) {
            ThrowHelpers.throwIndexOutOfBounds("Index must be between 0 and size");
            return;
        }
        int[] _array = elements;
        int oldVal = _array[index];
        _array[index] = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof IntList) {
            if (((IntList) o).size == size) {
                int[] _array = elements;
                int[] o_array = ((IntList) o).elements;
                IntRange range = Platform.until(0, size);
                int first = range.first;
                int last = range.last;
                // Walks both arrays from first to last and returns false at the first differing
                // element. When first > last, nothing is compared and equal sizes are enough.
                if (first <= last) {
                    while (_array[first] == o_array[first]) {
                        if (first == last)
                            return true;
                        first++;
                    }
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        int[] _array = this.elements;
        int count = size;
        for (int i = 0; i < count; i++) {
            // Adds 31 times each element, with int overflow wrapping, so order is ignored: [1, 2]
            // and [2, 1] both hash to 93.
            hash += _array[i] * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        int[] _array = elements;
        int elementCount = size;
        int index = 0;
        for (int i = 0; i < elementCount; i++) {
            int e = _array[i];
            if (i == -1) {
                builder.append("...");
                return builder.toString();
            }
            // A separator goes before every element but the first, giving [1, 2, 3]; an empty list
            // prints [].
            if (index != 0) {
                builder.append(", ");
            }
            builder.append(e);
            index++;
        }
        builder.append("]");
        return builder.toString();
    }
}
