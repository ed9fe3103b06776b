package unnamed;

import java.util.ListIterator;

/**
 * Base of the persistent vector's list iterators (kotlinx.collections.immutable's
 * AbstractListIterator, in Compose's copy): a cursor index within size elements. The read-only
 * iterators leave add/set/remove unsupported; the builder's iterator (PersistentVectorIterator2)
 * overrides them and updates size itself.
 */
public abstract class PersistentVectorBase implements ListIterator, ReadOnlyCollection {
    public int index;
    public int size;

    public PersistentVectorBase(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public int nextIndex() {
        return this.index;
    }

    @Override
    public int previousIndex() {
        return this.index - 1;
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
