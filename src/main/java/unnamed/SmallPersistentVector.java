/*
 * Each change leaves this list untouched and returns a new one over a fresh array, so arrays can
 * be shared between versions. Reads index the array directly after a bounds check. Growth stays in
 * this class while the result fits in 32 elements. Appending to or inserting into a full list
 * instead builds a PersistentVector whose root is the full array and whose tail is a new 32-slot
 * array. Removals never leave this class, and yield EMPTY when nothing is left.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A persistent list of at most 32 elements held in one array (kotlinx.collections.immutable's
 * SmallPersistentVector, in Compose's copy). EMPTY is the empty list (persistentListOf()). A change
 * that would pass 32 elements gives a PersistentVector whose root is this full array and whose
 * tail holds the rest, as PersistentVector.rebuildTail hands a list that shrinks to 32 back here.
 */
public final class SmallPersistentVector extends PersistentList {
    public static final SmallPersistentVector EMPTY = new SmallPersistentVector(new Object[0]);

    /**
     * The elements, exactly size of them.
     */
    public final Object[] buffer;

    public SmallPersistentVector(Object[] buffer) {
        this.buffer = buffer;
        // The check runs after the field is set, so an oversized array is reported through
        // Checks.fail.
        if (buffer.length > 32) {
            Checks.fail("Trie-based persistent vector should have at most 32 elements, got " + buffer.length);
        }
    }

    @Override
    public final int size() {
        return this.buffer.length;
    }

    @Override
    public final int getSize() {
        return this.buffer.length;
    }

    @Override
    public final Object get(int index) {
        CrashReporter.checkElementIndex(index, size());
        return this.buffer[index];
    }

    /**
     * A 32-slot leaf that holds element at 0, the new tail of a vector that passes 32 elements.
     */
    private static Object[] presizedBufferWith(Object element) {
        Object[] tail = new Object[32];
        tail[0] = element;
        return tail;
    }

    @Override
    public final PersistentList appendElement(Object element) {
        int size = size();
        if (size < 32) {
            Object[] newBuffer = Arrays.copyOf(this.buffer, size + 1);
            newBuffer[size] = element;
            return new SmallPersistentVector(newBuffer);
        }
        // Example: appending to 32 elements gives size 33, with the old array as root and the new
        // element at tail slot 0.
        return new PersistentVector(this.buffer, size + 1, 0, presizedBufferWith(element));
    }

    @Override
    public final PersistentList appendAll(Collection collection) {
        int size = size();
        // Example: 30 elements plus 3 makes 33, so the superclass builds the result.
        if (size + collection.size() > 32) {
            return super.appendAll(collection);
        }
        Object[] newBuffer = Arrays.copyOf(this.buffer, size + collection.size());
        int index = size;
        for (Iterator it = collection.iterator(); it.hasNext(); ) {
            newBuffer[index++] = it.next();
        }
        return new SmallPersistentVector(newBuffer);
    }

    @Override
    public final PersistentList insertAt(int index, Object element) {
        int size = size();
        CrashReporter.checkPositionIndex(index, size);
        // Inserting at the end is an append, which also handles the full case.
        if (index == size) {
            return appendElement(element);
        }
        if (size < 32) {
            Object[] newBuffer = new Object[size + 1];
            System.arraycopy(this.buffer, 0, newBuffer, 0, index);
            // Example: [a,b,c] with insertAt(1,x) copies a, shifts b and c to slots 2 and 3, then
            // writes x at 1, giving [a,x,b,c].
            System.arraycopy(this.buffer, index, newBuffer, index + 1, size - index);
            newBuffer[index] = element;
            return new SmallPersistentVector(newBuffer);
        }
        // Full: the last element is pushed out into the tail of a trie vector.
        Object[] newBuffer = Arrays.copyOf(this.buffer, 32);
        // Elements from index to 30 shift right by one; old element 31 no longer fits and becomes
        // the tail's only entry, giving size 33.
        System.arraycopy(this.buffer, index, newBuffer, index + 1, size - 1 - index);
        newBuffer[index] = element;
        return new PersistentVector(newBuffer, size + 1, 0, presizedBufferWith(this.buffer[31]));
    }

    @Override
    public final PersistentList removeAt(int index) {
        int size = size();
        CrashReporter.checkElementIndex(index, size);
        // Removing the only element returns the shared EMPTY instead of a new zero-length list.
        if (size == 1) {
            return EMPTY;
        }
        Object[] newBuffer = new Object[size - 1];
        System.arraycopy(this.buffer, 0, newBuffer, 0, index);
        // Example: [a,b,c] with removeAt(1) keeps a and moves c left, giving [a,c].
        System.arraycopy(this.buffer, index + 1, newBuffer, index, size - 1 - index);
        return new SmallPersistentVector(newBuffer);
    }

    /**
     * The list without the elements that predicate accepts; this list itself when there are none.
     */
    @Override
    public final PersistentList removeIf(kotlin.jvm.functions.Function1 predicate) {
        Object[] buffer = this.buffer;
        Object[] newBuffer = null;
        int newSize = 0;
        for (int i = 0; i < buffer.length; i++) {
            Object element = buffer[i];
            // Only Boolean.TRUE counts as a match. The copy is made at the first match, and
            // newSize starts at i because the elements before it are already in place. Example:
            // [a,b,c,d] removing b copies at i=1, then writes c to 1 and d to 2, giving [a,c,d].
            if (Boolean.TRUE.equals(predicate.invoke(element))) {
                if (newBuffer == null) {
                    newBuffer = Arrays.copyOf(buffer, buffer.length);
                    newSize = i;
                }
            } else if (newBuffer != null) {
                newBuffer[newSize++] = element;
            }
        }
        if (newBuffer == null) {
            return this;
        }
        // Every element matched, so the shared EMPTY is returned.
        if (newSize == 0) {
            return EMPTY;
        }
        return new SmallPersistentVector(Arrays.copyOf(newBuffer, newSize));
    }

    @Override
    public final PersistentList setAt(int index, Object element) {
        CrashReporter.checkElementIndex(index, size());
        // The array is copied rather than written to, because other lists may share it.
        Object[] newBuffer = Arrays.copyOf(this.buffer, this.buffer.length);
        newBuffer[index] = element;
        return new SmallPersistentVector(newBuffer);
    }

    @Override
    public final PersistentListBuilder builder() {
        return new PersistentVectorBuilder(this, null, this.buffer, 0);
    }

    @Override
    public final int indexOf(Object element) {
        Object[] buffer = this.buffer;
        for (int i = 0; i < buffer.length; i++) {
            // Null-safe equality lets null elements be found as well.
            if (Checks.equalsNullSafe(buffer[i], element)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        Object[] buffer = this.buffer;
        for (int i = buffer.length - 1; i >= 0; i--) {
            if (Checks.equalsNullSafe(buffer[i], element)) {
                return i;
            }
        }
        return -1;
    }
}
