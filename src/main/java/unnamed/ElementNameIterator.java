/*
 * Yields a descriptor's element names front to back by counting down elementsLeft and turning it
 * into an index; remove always throws, since the names are read-only.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates over a descriptor's element names in index order (kotlinx serialization's
 * SerialDescriptor.elementNames): the count is read once at construction.
 */
public final class ElementNameIterator implements Iterator, ReadOnlyCollection {
    public final TypeDescriptor descriptor;
    public int elementsLeft;

    public ElementNameIterator(TypeDescriptor descriptor) {
        this.descriptor = descriptor;
        this.elementsLeft = descriptor.getElementsCount();
    }

    @Override
    public final boolean hasNext() {
        return this.elementsLeft > 0;
    }

    @Override
    public final Object next() {
        TypeDescriptor descriptor = this.descriptor;
        int count = descriptor.getElementsCount();
        int left = this.elementsLeft;
        this.elementsLeft = left - 1;
        // The index is count minus left, taken before the decrement: with 3 elements, left goes 3,
        // 2, 1 and gives names 0, 1, 2. Callers must check hasNext first, since at left 0 the
        // index would be count.
        return descriptor.getElementName(count - left);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
