package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * Read-only Collection over an int array whose elements are exposed as UnsignedInt values. Every
 * mutating method throws UnsupportedOperationException, and size and emptiness come straight from
 * the array length. Membership checks unwrap UnsignedInt.value and search the array, so any other
 * object is never found.
 */
public final class UIntArrayCollection implements Collection, ReadOnlyCollection {
    public final int[] storage;
    public UIntArrayCollection(int[] iArr) {
        this.storage = iArr;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.storage.length;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new MultiTypeIterator(this.storage, 4);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // Returns false for anything that is not an UnsignedInt, including null and boxed Integer.
        return (obj instanceof UnsignedInt) && ArrayUtil.contains(this.storage, ((UnsignedInt) obj).value);
    }

    @Override // java.util.Collection
    public final Object[] toArray() {
        return CollectionUtils2.copyToArray(this);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return CollectionUtils2.copyToTypedArray(this, objArr);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        Collection $this$all$iv = collection;
        // An empty argument collection gives true; otherwise the first element that is not found
        // returns false at once.
        if (!$this$all$iv.isEmpty()) {
            Iterator it = $this$all$iv.iterator();
            while (it.hasNext()) {
                Object element$iv = it.next();
                if (!((element$iv instanceof UnsignedInt) && ArrayUtil.contains(this.storage, ((UnsignedInt) element$iv).value))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Prints the raw ints, for example "UIntArray(storage=[1, 2])".
        return "UIntArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is based on the array's contents.
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof UIntArrayCollection) && this.storage.equals(((UIntArrayCollection) other).storage);
    }
}
