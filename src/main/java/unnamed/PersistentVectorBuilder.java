package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * The builder of a persistent vector (kotlinx.collections.immutable's PersistentVectorBuilder, in
 * Compose's copy): a mutable list that starts with the vector's elements; build() gives the
 * persistent list of its current contents, the very list it started from while nothing changed.
 * root, tail, size and rootShift describe the current contents as the vector's trie does (root
 * null for a list of at most 32 elements, all in tail), which its list iterator
 * (PersistentVectorIterator2) walks; modCount counts the structural changes.
 * Each change here goes through the persistent list's own update (path copying), where kotlinx
 * edits the builder's own nodes in place; the contents and results are the same.
 */
public final class PersistentVectorBuilder extends java.util.AbstractList implements PersistentListBuilder {
    private PersistentList vector;
    public Object[] root;
    public Object[] tail;
    public int size;
    public int rootShift;

    public PersistentVectorBuilder(PersistentList vector, Object[] root, Object[] tail, int rootShift) {
        this.vector = vector;
        this.root = root;
        this.tail = tail;
        this.rootShift = rootShift;
        this.size = vector.size();
    }

    /**
     * Takes the new contents and their trie shape.
     */
    private void update(PersistentList newVector) {
        this.vector = newVector;
        if (newVector instanceof PersistentVector) {
            PersistentVector trieVector = (PersistentVector) newVector;
            this.root = trieVector.root;
            this.tail = trieVector.tail;
            this.rootShift = trieVector.shift;
        } else {
            this.root = null;
            this.tail = ((SmallPersistentVector) newVector).buffer;
            this.rootShift = 0;
        }
        this.size = newVector.size();
    }

    @Override
    public final PersistentList build() {
        return this.vector;
    }

    public final int getModCount() {
        return this.modCount;
    }

    public final int getSize() {
        return this.size;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        CrashReporter.checkElementIndex(index, this.size);
        return this.vector.get(index);
    }

    @Override
    public final boolean add(Object element) {
        this.modCount++;
        update(this.vector.appendElement(element));
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        CrashReporter.checkPositionIndex(index, this.size);
        this.modCount++;
        update(this.vector.insertAt(index, element));
    }

    @Override
    public final Object set(int index, Object element) {
        CrashReporter.checkElementIndex(index, this.size);
        Object previous = this.vector.get(index);
        update(this.vector.setAt(index, element));
        return previous;
    }

    public final Object removeAt(int index) {
        CrashReporter.checkElementIndex(index, this.size);
        Object previous = this.vector.get(index);
        this.modCount++;
        update(this.vector.removeAt(index));
        return previous;
    }

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    /**
     * Keeps the elements outside [fromIndex, toIndex), in order.
     */
    @Override
    protected final void removeRange(int fromIndex, int toIndex) {
        if (fromIndex >= toIndex) {
            return;
        }
        ArrayList kept = new ArrayList(this.size - (toIndex - fromIndex));
        int index = 0;
        for (Iterator it = this.vector.iterator(); it.hasNext(); index++) {
            Object element = it.next();
            if (index < fromIndex || index >= toIndex) {
                kept.add(element);
            }
        }
        this.modCount++;
        update(vectorOf(kept));
    }

    /**
     * Removes the elements that predicate accepts; true when any was removed (kotlinx's
     * removeAllWhere).
     */
    public final boolean removeAllWhere(kotlin.jvm.functions.Function1 predicate) {
        ArrayList kept = new ArrayList(this.size);
        for (Iterator it = this.vector.iterator(); it.hasNext(); ) {
            Object element = it.next();
            if (!Boolean.TRUE.equals(predicate.invoke(element))) {
                kept.add(element);
            }
        }
        if (kept.size() == this.size) {
            return false;
        }
        this.modCount++;
        update(vectorOf(kept));
        return true;
    }

    /**
     * A persistent list of the elements, built up from the empty one.
     */
    private static PersistentList vectorOf(ArrayList elements) {
        PersistentList result = SmallPersistentVector.EMPTY;
        int count = elements.size();
        for (int i = 0; i < count; i++) {
            result = result.appendElement(elements.get(i));
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        CrashReporter.checkPositionIndex(index, this.size);
        return new PersistentVectorIterator2(this, index);
    }
}
