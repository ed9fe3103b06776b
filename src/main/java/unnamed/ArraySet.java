/*
 * Stores a set of objects in two parallel arrays, where hashes[i] holds the hash code of values[i]
 * (0 for null) and only the first size slots are in use. Every lookup goes through
 * CommenterJsonMapper.indexOf, which returns the index of a match or, when negative, the
 * complement of the slot where the element belongs. add inserts at that slot and moves later
 * entries up, while removeAt moves them down. Capacity grows when full and shrinks once fewer than
 * a third of the slots are used. Mutating methods compare size before and after copying, and call
 * the concurrent-modification helper instead of committing when it changed.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ArraySet implements Collection<Object>, Set<Object>, CollectionMarker, MutableCollectionMarker {
    /**
     * Starts as the shared empty arrays, so a new set allocates nothing until its first insert;
     * clear returns to them.
     */
    public int[] hashes = EmptyArrays.INTS;
    public Object[] values = EmptyArrays.OBJECTS;
    /**
     * Number of live entries; slots from size up to the array length are spare capacity.
     */
    public int size;

    /**
     * A zero or negative capacity keeps the shared empty arrays instead of allocating.
     */
    public ArraySet(int initialCapacity) {
        if (initialCapacity <= 0) {
            return;
        }
        this.hashes = new int[initialCapacity];
        this.values = new Object[initialCapacity];
    }

    /**
     * Removes the entry at index, which must be below size, and returns it; the remaining entries
     * keep their relative order.
     */
    public final Object removeAt(int index) {
        int originalSize = this.size;
        Object[] oldValues = this.values;
        Object removed = oldValues[index];
        // Removing the last remaining entry drops the arrays through clear rather than keeping
        // empty capacity.
        if (originalSize <= 1) {
            clear();
            return removed;
        }
        int newSize = originalSize - 1;
        int[] oldHashes = this.hashes;
        int targetSize = 8;
        // shrink the backing arrays when they are less than a third full
        if (oldHashes.length > 8 && originalSize < oldHashes.length / 3) {
            // New capacity is 8 for up to 8 entries, otherwise one and a half times the old size:
            // capacity 30 holding 9 (9 < 10) shrinks to 9 + 4 = 13 slots, which then hold 8.
            if (originalSize > 8) {
                targetSize = originalSize + (originalSize >> 1);
            }
            this.hashes = new int[targetSize];
            this.values = new Object[targetSize];
            // Entries before index keep their positions in the new arrays; entries after it are
            // copied one slot lower, which skips the removed one.
            if (index > 0) {
                ArrayUtil.copyInts(0,
                        index,
                        oldHashes,
                        this.hashes,
                        6);
                ArrayUtil.copyObjects(
                        oldValues,
                        0,
                        this.values,
                        index,
                        6);
            }
            if (index < newSize) {
                int srcPos = index + 1;
                ArrayUtil.copyIntRange(index, srcPos, oldHashes, this.hashes,
                        originalSize);
                ArrayUtil.copyObjectRange(oldValues, index, this.values, srcPos,
                        originalSize);
            }
        } else {
            // Without shrinking, the later entries move down in place, and the freed last value
            // slot is nulled so the array stops referencing the moved object.
            if (index < newSize) {
                int srcPos = index + 1;
                ArrayUtil.copyIntRange(index, srcPos, oldHashes, oldHashes,
                        originalSize);
                ArrayUtil.copyObjectRange(oldValues, index, oldValues, srcPos,
                        originalSize);
            }
            this.values[newSize] = null;
        }
        // Size is written only after the copies, and only if nothing else changed it meanwhile.
        if (originalSize == this.size) {
            this.size = newSize;
            return removed;
        }
        ThrowHelpers.throwConcurrentModification();
        return null;
    }

    @Override
    public final boolean add(Object obj) {
        int originalSize = this.size;
        int hash;
        int index;
        if (obj == null) {
            index = CommenterJsonMapper.indexOf(this, null, 0);
            hash = 0;
        } else {
            hash = obj.hashCode();
            index = CommenterJsonMapper.indexOf(this, obj, hash);
        }
        if (index >= 0) {
            return false;
        }
        // a negative index encodes the insertion point
        int insertIndex = ~index;
        int[] oldHashes = this.hashes;
        // Full arrays grow before the insert: 0 to 3 entries give 4 slots, 4 to 7 give 8, and 8 or
        // more grow by half, so 8 becomes 12 and 12 becomes 18.
        if (originalSize >= oldHashes.length) {
            int targetSize = originalSize >= 8
                    ? originalSize + (originalSize >> 1)
                    : (originalSize >= 4 ? 8 : 4);
            Object[] oldValues = this.values;
            this.hashes = new int[targetSize];
            this.values = new Object[targetSize];
            if (originalSize != this.size) {
                ThrowHelpers.throwConcurrentModification();
                return false;
            }
            if (!(this.hashes.length == 0)) {
                ArrayUtil.copyInts(
                        0,
                        oldHashes.length,
                        oldHashes,
                        this.hashes,
                        6);
                ArrayUtil.copyObjects(
                        oldValues,
                        0,
                        this.values,
                        oldValues.length,
                        6);
            }
        }
        // Opens a gap at insertIndex by moving the entries from there one slot up; appending at
        // the end needs no move.
        if (insertIndex < originalSize) {
            int src = insertIndex + 1;
            ArrayUtil.copyIntRange(src, insertIndex, this.hashes, this.hashes,
                    originalSize);
            ArrayUtil.copyObjectRange(this.values, src, this.values, insertIndex,
                    originalSize);
        }
        // The bound check keeps the writes below inside the arrays.
        if (originalSize != this.size || insertIndex >= this.hashes.length) {
            ThrowHelpers.throwConcurrentModification();
            return false;
        }
        // The hash is kept beside the value, so lookups and hashCode need not call hashCode again.
        this.hashes[insertIndex] = hash;
        this.values[insertIndex] = obj;
        this.size++;
        return true;
    }

    @Override
    public final boolean addAll(Collection<?> c) {
        // Calling getClass makes a null collection fail here with a NullPointerException.
        c.getClass();
        int originalSize = this.size;
        int size = c.size();
        int size2 = size + originalSize;
        int originalSize2 = this.size;
        // Reserves room for every incoming element at once, so the adds below do not grow the
        // arrays step by step; duplicates leave part of it unused.
        if (this.hashes.length < size2) {
            int[] oldHashes = this.hashes;
            Object[] oldValues = this.values;
            this.hashes = new int[size2];
            this.values = new Object[size2];
            if (originalSize2 > 0) {
                ArrayUtil.copyInts(
                        0,
                        originalSize2,
                        oldHashes,
                        this.hashes,
                        6);
                ArrayUtil.copyObjects(
                        oldValues,
                        0,
                        this.values,
                        this.size,
                        6);
            }
        }
        boolean modified = false;
        if (this.size == originalSize2) {
            for (Object obj : c) {
                // add runs for every element, and modified becomes true once any of them changed
                // the set.
                modified = add(obj) | modified;
            }
            return modified;
        }
        ThrowHelpers.throwConcurrentModification();
        return false;
    }

    @Override
    public final void clear() {
        // The arrays are swapped for the shared empty ones rather than wiped, so the old capacity
        // is released.
        if (this.size != 0) {
            this.hashes = EmptyArrays.INTS;
            this.values = EmptyArrays.OBJECTS;
            this.size = 0;
        }
        if (this.size != 0) {
            ThrowHelpers.throwConcurrentModification();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int index = obj == null ? CommenterJsonMapper.indexOf(this, null, 0) : CommenterJsonMapper.indexOf(this, obj, obj.hashCode());
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection<?> c) {
        c.getClass();
        for (Object e : c) {
            if (!contains(e)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any Set of the same size that contains each of this set's elements counts as equal,
        // whatever its implementation.
        if (!(other instanceof Set)) {
            return false;
        }
        if (this.size != ((Set<?>) other).size()) {
            return false;
        }
        // A NullPointerException or ClassCastException from the other set's contains, for example
        // when it rejects null or a foreign type, counts as not equal.
        try {
            int count = this.size;
            for (int i = 0; i < count; i++) {
                Object value = this.values[i];
                if (!((Set<?>) other).contains(value)) {
                    return false;
                }
            }
        } catch (NullPointerException e) {
            return false;
        } catch (ClassCastException e) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the stored hashes of the live entries, which is the sum of element hash codes that
        // the Set contract asks for, with null counting as 0.
        int[] hashes = this.hashes;
        int count = this.size;
        int result = 0;
        for (int i = 0; i < count; i++) {
            result += hashes[i];
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator<Object> iterator() {
        return new CollectionIterator(this);
    }

    @Override
    public final boolean remove(Object obj) {
        int index = obj == null ? CommenterJsonMapper.indexOf(this, null, 0) :
                CommenterJsonMapper.indexOf(this, obj, obj.hashCode());
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        c.getClass();
        boolean modified = false;
        for (Object e : c) {
            modified = remove(e) | modified;
        }
        return modified;
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        c.getClass();
        boolean modified = false;
        // Walks from the end, so the entries that removeAt moves down have already been checked.
        for (int i = this.size - 1; -1 < i; i--) {
            if (!CollectionUtils.contains(c, this.values[i])) {
                removeAt(i);
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final <T> T[] toArray(T[] tArr) {
        tArr.getClass();
        // A too-small array is replaced by a new one of the same component type and exactly size
        // long; a longer one gets null right after the last element, so size 3 into length 5 nulls
        // slot 3.
        if (tArr.length < this.size) {
            tArr = (T[]) Array.newInstance(tArr.getClass().getComponentType(), this.size);
        } else if (tArr.length > this.size) {
            tArr[this.size] = null;
        }
        ArrayUtil.copyObjectRange(this.values, 0, tArr, 0,
                this.size);
        return tArr;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Presizes the builder at 14 characters per element.
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (i2 > 0) {
                sb.append(", ");
            }
            Object elem = this.values[i2];
            // An element that is this set itself prints as a placeholder, which avoids endless
            // recursion through toString.
            if (elem != this) {
                sb.append(elem);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray() {
        // Copies only the live slots, so spare capacity never reaches the result.
        return ArrayUtil.copyOfRange(this.values, 0, this.size);
    }
}
