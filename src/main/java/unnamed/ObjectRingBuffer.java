/*
 * Circular buffer of objects in a power-of-two array. head is the slot of the first element and
 * tail the slot after the last. mask is capacity minus one, so indices wrap with a bitwise and.
 * Size is (tail - head) & mask; with capacity 64, head 60 and tail 4 this gives -56 & 63 = 8
 * elements. grow doubles the array and lays the contents out again from slot 0. dropFront and
 * dropBack clear the removed slots and move head or tail across the wrap point.
 */
package unnamed;

import java.util.Objects;

/** Ring buffer of objects whose capacity is a power of two. */
public final class ObjectRingBuffer {
    public int head;
    public int tail;
    public int mask;
    public Object elements;

    public ObjectRingBuffer() {
        int initialCapacity = 64;
        // A size that is already a power of two is kept, as 64 is here; otherwise highestOneBit(n
        // - 1) << 1 rounds it up, so 100 becomes 128.
        initialCapacity = Integer.bitCount(initialCapacity) == 1 ? initialCapacity : Integer.highestOneBit(initialCapacity - 1) << 1;
        mask = initialCapacity - 1;
        elements = new Object[initialCapacity];
    }

    public void grow() {
        int prevLen = ((Object[]) elements).length;
        int head = this.head;
        int frontLen = prevLen - head;
        int newLen = prevLen << 1;
        // Doubling past the int range gives a negative length, and that case throws instead of
        // allocating.
        if (newLen >= 0) {
            Object[] nextElements = new Object[newLen];
            ArrayUtil.copyInto((Object[]) elements, 0, nextElements, head, prevLen);
            ArrayUtil.copyInto((Object[]) elements, frontLen, nextElements, 0, this.head);
            elements = nextElements;
            // After the copy the contents start at slot 0, so head resets to 0, tail becomes the
            // old length and mask matches the doubled capacity.
            this.head = 0;
            tail = prevLen;
            mask = newLen - 1;
        } else {
            Checks.throwIllegalState("Max array capacity exceeded");
        }
    }

    public Object get(int index) {
        if (index < 0 || index >= size()) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            // The index is taken from head and wrapped by the mask; with head 62 and capacity 64,
            // index 3 reads slot 65 & 63 = 1. A null slot makes requireNonNull throw.
            return Objects.requireNonNull(((Object[]) elements)[mask & (head + index)]);
        }
    }

    public int intAt(int index) {
        return ((CommandQueue) elements).offsets[tail + index];
    }

    public Object objectAt(int index) {
        return ((CommandQueue) elements).values[mask + index];
    }

    /**
     * A count of 0 or less does nothing, and one above size throws. Slots just below tail are
     * nulled first, then any rest from the array's end. With capacity 64, tail 2 and a count of 5,
     * slots 0 and 1 are cleared, then 61 to 63, and tail ends at 61.
     */
    public void dropBack(int elementsCount) {
        if (elementsCount <= 0) {
            return;
        }
        if (elementsCount > size()) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int oldTail = tail;
        int start = elementsCount < oldTail ? oldTail - elementsCount : 0;
        for (int index = start; index < oldTail; index++) {
            ((Object[]) elements)[index] = null;
        }
        int currentTail = tail;
        int removed = currentTail - start;
        int remaining = elementsCount - removed;
        tail = currentTail - removed;
        if (remaining > 0) {
            int length = ((Object[]) elements).length;
            tail = length;
            int newTail = length - remaining;
            for (int index = newTail; index < length; index++) {
                ((Object[]) elements)[index] = null;
            }
            tail = newTail;
        }
    }

    /**
     * The same bounds rules as dropBack apply. Slots from head to the array end are cleared first,
     * then the rest from slot 0. With capacity 64, head 62 and a count of 5, slots 62 and 63 are
     * cleared, head wraps to 0, then slots 0 to 2 are cleared and head ends at 3.
     */
    public void dropFront(int elementsCount) {
        if (elementsCount <= 0) {
            return;
        }
        if (elementsCount > size()) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            int newHead = ((Object[]) elements).length;
            int start = head;
            if (elementsCount < newHead - start) {
                newHead = start + elementsCount;
            }

            for (int index = start; index < newHead; ++index) {
                ((Object[]) elements)[index] = null;
            }

            int oldHead = head;
            int removed = newHead - oldHead;
            elementsCount -= removed;
            head = mask & oldHead + removed;
            if (elementsCount > 0) {
                for (int index = 0; index < elementsCount; ++index) {
                    ((Object[]) elements)[index] = null;
                }

                head = elementsCount;
            }
        }
    }

    public int size() {
        return mask & tail - head;
    }

    public ObjectRingBuffer(int ignored) {}
}
