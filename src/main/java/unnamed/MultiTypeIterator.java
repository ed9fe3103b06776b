package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator over the storage array of an unsigned-array collection; type 4 is the UInt array
 * (UIntArrayCollection), whose int elements come out boxed as UnsignedInt.
 */
public final class MultiTypeIterator implements Iterator, ReadOnlyCollection {
    public final int[] array;
    public final int type;
    public int index;

    public MultiTypeIterator(int[] array, int type) {
        this.array = array;
        this.type = type;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final Object next() {
        int i = this.index;
        int[] array = this.array;
        if (i >= array.length) {
            throw new NoSuchElementException(String.valueOf(i));
        }
        this.index = i + 1;
        return new UnsignedInt(array[i]);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
