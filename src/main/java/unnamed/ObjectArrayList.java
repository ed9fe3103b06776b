/*
 * Resizable list backed by an Object array, in which only the first size slots hold elements and
 * the rest is spare capacity. Reads check the index against size. Each mutator first calls
 * ensureIsMutable and then increments modCount. When the array is full it grows by about half plus
 * one, and EMPTY is a shared zero-length list built with mutable set to false.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectArrayList extends MutableListBase implements RandomAccess, IndexedList2 {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0], 0, false);
    public Object[] array;
    public int size;

    public ObjectArrayList(final Object[] array, final int size, final boolean mutable) {
        this.isMutable = mutable;
        this.array = array;
        this.size = size;
    }

    /**
     * Valid indices run from 0 to size-1; spare capacity beyond size doesn't count.
     */
    public final void checkIndex(final int index) {
        if (index < 0 || index >= this.size) {
            AssertUtils.throwIndexOutOfBounds(this.size, StringBuilders.of(index, "Index:", ", Size:"));
        }
    }

    @Override
    public final void add(final int n, final Object element) {
        this.ensureIsMutable();
        // Insertion allows n equal to size, which appends; a negative or larger n falls through to
        // the out-of-bounds throw.
        if (n >= 0) {
            final int size = this.size;
            if (n <= size) {
                final Object[] array = this.array;
                // With spare capacity the tail shifts right in place; for example, size 3 and n 1
                // move elements 1..2 into slots 2..3.
                if (size < array.length) {
                    System.arraycopy(array, n, array, n + 1, size - n);
                }
                else {
                    // When full, a larger array is allocated and the two parts are copied around
                    // the gap left at n.
                    final Object[] newArray = new Object[CommonUtils.scaleOffset(size, 3, 2, 1)];
                    System.arraycopy(array, 0, newArray, 0, n);
                    System.arraycopy(this.array, n, newArray, n + 1, this.size - n);
                    this.array = newArray;
                }
                this.array[n] = element;
                ++this.size;
                ++this.modCount;
                return;
            }
        }
        AssertUtils.throwIndexOutOfBounds(this.size, StringBuilders.of(n, "Index:", ", Size:"));
    }

    @Override
    public final boolean add(final Object element) {
        this.ensureIsMutable();
        final int size = this.size;
        Object[] copy = this.array;
        if (size == copy.length) {
            // Growth is size*3/2+1, so 4 becomes 7 and 0 becomes 1, which lets a zero-length array
            // still grow.
            copy = Arrays.copyOf(copy, size * 3 / 2 + 1);
            this.array = copy;
        }
        copy[this.size++] = element;
        ++this.modCount;
        return true;
    }

    public final ObjectArrayList copyWithCapacity(final int n) {
        // The new capacity must be at least size. The copy is always mutable, whatever this list's
        // setting, and Arrays.copyOf pads the extra slots with null.
        if (n >= this.size) {
            return new ObjectArrayList(Arrays.copyOf(this.array, n), this.size, true);
        }
        Checks.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object get(final int n) {
        this.checkIndex(n);
        return this.array[n];
    }

    @Override
    public final Object remove(final int n) {
        this.ensureIsMutable();
        this.checkIndex(n);
        final Object[] array = this.array;
        final Object obj = array[n];
        final int size = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one over the
        // removed slot.
        if (n < size - 1) {
            System.arraycopy(array, n + 1, array, n, size - n - 1);
        }
        --this.size;
        ++this.modCount;
        return obj;
    }

    @Override
    public final Object set(final int n, final Object o) {
        this.ensureIsMutable();
        this.checkIndex(n);
        final Object[] array = this.array;
        final Object obj = array[n];
        array[n] = o;
        ++this.modCount;
        return obj;
    }

    @Override
    public final int size() {
        return this.size;
    }
}
