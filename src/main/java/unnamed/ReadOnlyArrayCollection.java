/*
 * Presents an Object array as a Collection: queries read the array directly, and every mutating
 * method throws UnsupportedOperationException. The wrapsOriginal flag decides whether toArray may
 * hand back the array itself.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * Read-only collection view for array.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ReadOnlyArrayCollection implements Collection, ReadOnlyCollection {
    // The array reference is kept as given, so later writes to it show through size, contains and
    // iteration.
    public final Object[] array;
    public final boolean wrapsOriginal;

    public ReadOnlyArrayCollection(Object[] array, boolean wrapsOriginal) {
        // A null array fails here with NullPointerException, not on first use.
        this.array = Objects.requireNonNull(array);
        this.wrapsOriginal = wrapsOriginal;
    }

    @Override
    public int size() {
        return this.array.length;
    }

    @Override
    public boolean isEmpty() {
        return this.array.length == 0;
    }

    @Override
    public boolean contains(Object element) {
        return ArrayUtil.contains(this.array, element);
    }

    @Override
    public Object[] toArray() {
        Object[] array = this.array;
        // The array is returned as is only when wrapsOriginal is set and its runtime class is
        // exactly Object[]; a String[], for example, is copied into a new Object[] of the same
        // length, so callers can store any object in the result.
        if (this.wrapsOriginal && array.getClass().equals(Object[].class)) {
            return array;
        } else {
            return Arrays.copyOf(array, array.length, Object[].class);
        }
    }

    @Override
    public Iterator iterator() {
        Object[] array = this.array;

        Objects.requireNonNull(array);
        // Iteration goes through Kotlin's array iterator over the held array.
        return (Iterator) (kotlin.jvm.internal.ArrayIteratorKt.iterator(array));
    }


    @Override
    public boolean containsAll(Collection collection) {
        Objects.requireNonNull(collection);
        Iterable iterable = (Iterable) collection;
        // An empty argument returns true at once; otherwise each element is looked up in turn and
        // the first miss returns false.
        if (((Collection) iterable).isEmpty()) {
            return true;
        }
        for (Object element : iterable) {
            if (!ArrayUtil.contains(this.array, element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object[] toArray(Object[] dst) {
        Objects.requireNonNull(dst);
        // Filling the caller's array, or making a new one, is left to
        // CollectionUtils2.copyToArray.
        return CollectionUtils2.copyToArray(this, dst);
    }

    @Override
    public boolean add(Object element) {
        // Every mutator throws even when the call would change nothing, such as adding to or
        // removing from an empty collection.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
