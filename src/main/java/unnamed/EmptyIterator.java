/*
 * Serves as the shared iterator over empty collections: as a list iterator it always stands before
 * index 0, so it has neither a next nor a previous element, and every mutator throws.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * The iterator of an empty collection (kotlin.collections.EmptyIterator).
 */
public final class EmptyIterator implements ListIterator, ReadOnlyCollection {
    /**
     * One instance is enough because no call changes any state; EmptySet.iterator hands out this
     * one.
     */
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    private EmptyIterator() {
    }

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final boolean hasPrevious() {
        return false;
    }

    @Override
    public final int nextIndex() {
        return 0;
    }

    @Override
    public final int previousIndex() {
        // The position before index 0, which is what ListIterator reports at the start of a list.
        return -1;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }

    @Override
    public final Object previous() {
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
