/*
 * Keeps elements in slots 0 to size-1 of one array that grows on demand. setArray swaps content,
 * elements and items together, so a caller holding one of them sees growth only after rereading
 * the field. Inserts and removals shift the tail with System.arraycopy, and removal and clear null
 * the freed slots so the array keeps no stale references.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

/**
 * A growable array of objects (Compose's MutableVector). The backing array is public for fast
 * iteration; callers read it as content, elements or items, which always refer to the same array,
 * and read size for the number of used slots.
 */
public class MutableVector {
    public Object[] content;
    public Object[] elements;
    public Object[] items;
    public int size;

    public MutableVector(Object[] content) {
        setArray(content);
    }

    private void setArray(Object[] array) {
        this.content = array;
        this.elements = array;
        this.items = array;
    }

    private void ensureCapacity(int capacity) {
        if (this.content.length < capacity) {
            // Grows to at least double the length: with length 4 and capacity 5 the new length is
            // max(5, 8) = 8, while a bulk add needing 20 gets exactly 20.
            setArray(Arrays.copyOf(this.content, Math.max(capacity, this.content.length * 2)));
        }
    }

    public final boolean add(Object element) {
        ensureCapacity(this.size + 1);
        this.content[this.size] = element;
        this.size++;
        return true;
    }

    public final void insert(int index, Object element) {
        ensureCapacity(this.size + 1);
        Object[] array = this.content;
        // Appending at index == size needs no shift; otherwise slots index to size-1 move up one
        // place.
        if (index != this.size) {
            System.arraycopy(array, index, array, index + 1, this.size - index);
        }
        array[index] = element;
        this.size++;
    }

    public final boolean addAllAt(int index, Collection elements) {
        if (elements.isEmpty()) {
            return false;
        }
        // The count is read before iterating and used both to open the gap and to advance size, so
        // the collection must not change while it is copied in.
        int count = elements.size();
        ensureCapacity(this.size + count);
        Object[] array = this.content;
        if (index != this.size) {
            System.arraycopy(array, index, array, index + count, this.size - index);
        }
        int i = index;
        for (Object element : elements) {
            array[i++] = element;
        }
        this.size += count;
        return true;
    }

    public final boolean addAll(MutableVector elements) {
        if (elements.size == 0) {
            return false;
        }
        ensureCapacity(this.size + elements.size);
        // The other vector's used slots are read straight from its content array, starting at slot
        // 0.
        System.arraycopy(elements.content, 0, this.content, this.size, elements.size);
        this.size += elements.size;
        return true;
    }

    public final Object get(int index) {
        // There is no check against size: an index below the array length but at or past size
        // returns that raw slot.
        return this.content[index];
    }

    public final Object first() {
        if (this.size == 0) {
            throw new java.util.NoSuchElementException("MutableVector is empty.");
        }
        return this.content[0];
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    public final boolean isNotEmpty() {
        return this.size != 0;
    }

    public final int indexOf(Object element) {
        Object[] array = this.content;
        for (int i = 0; i < this.size; i++) {
            if (java.util.Objects.equals(element, array[i])) {
                return i;
            }
        }
        return -1;
    }

    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    public final Object removeAt(int index) {
        Object[] array = this.content;
        Object removed = array[index];
        if (index != this.size - 1) {
            System.arraycopy(array, index + 1, array, index, this.size - index - 1);
        }
        this.size--;
        // Nulling the slot that fell off the end drops its reference, and keeps slots past size
        // empty once they have been vacated.
        array[this.size] = null;
        return removed;
    }

    public final boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        removeAt(index);
        return true;
    }

    public final void clear() {
        // Only the used slots are cleared, and the array keeps its grown length.
        Arrays.fill(this.content, 0, this.size, null);
        this.size = 0;
    }
}
