/*
 * Presents an ObjectArrayList2 through the java.util.List interface. Each method reads or changes
 * the backing list directly, so changes through the view and through the backing list are seen by
 * both. Index access goes straight to the backing elements array after a ListPreconditions check.
 * Iterators and sub-lists are separate adapter objects built over this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ObjectListView implements List, kotlin.jvm.internal.markers.KMutableList {
    public final ObjectArrayList2 backingList;

    public ObjectListView(ObjectArrayList2 backingList) {
        this.backingList = backingList;
    }

    @Override
    public final boolean add(Object element) {
        this.backingList.add(element);
        return true;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        return this.backingList.addAllAt(index, elements);
    }

    @Override
    public final boolean addAll(Collection elements) {
        ObjectArrayList2 list = this.backingList;
        // Appends by inserting at the current size, the end of the list.
        return list.addAllAt(list.size, elements);
    }

    @Override
    public final void clear() {
        this.backingList.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.backingList.contains(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // An empty argument collection gives true.
        for (Object element : elements) {
            if (!this.backingList.contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        // Validated before the raw elements array is read, since the array itself is indexed with
        // no further check.
        ListPreconditions.checkIndex(index, this);
        return this.backingList.elements[index];
    }

    @Override
    public final int indexOf(Object element) {
        return this.backingList.indexOf(element);
    }

    @Override
    public final boolean isEmpty() {
        // Reads the size field directly rather than going through size().
        return this.backingList.size == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ListIteratorAdapter(this, 0);
    }

    @Override
    public final int lastIndexOf(Object element) {
        ObjectArrayList2 list = this.backingList;
        int index = list.size - 1;
        Object[] elements = list.elements;
        // Scans from the end, so the highest matching index is returned. Equality is null-safe, so
        // null elements can be found; -1 means no match.
        for (; index >= 0; index--) {
            if (Checks.equalsNullSafe(element, elements[index])) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ListIteratorAdapter(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ListIteratorAdapter(this, index);
    }

    @Override
    public final Object remove(int index) {
        ListPreconditions.checkIndex(index, this);
        return this.backingList.removeAt(index);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        // An empty argument returns false at once, with no scan.
        if (!elements.isEmpty()) {
            ObjectArrayList2 list = this.backingList;
            int initialSize = list.size;
            for (Object element : elements) {
                list.remove(element);
            }
            // The result comes from the size change, so true means at least one element was
            // removed.
            if (initialSize != list.size) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        ObjectArrayList2 list = this.backingList;
        int initialSize = list.size;
        // Walking backward means removeAt shifts only elements already checked. For example,
        // [a,b,c] retaining {a} removes c at 2, then b at 1.
        for (int index = initialSize - 1; -1 < index; index--) {
            if (!elements.contains(list.elements[index])) {
                list.removeAt(index);
            }
        }
        return initialSize != list.size;
    }

    @Override
    public final Object set(int index, Object element) {
        // Replaces the slot in place and returns the old value; the size does not change.
        ListPreconditions.checkIndex(index, this);
        Object[] elements = this.backingList.elements;
        Object previous = elements[index];
        elements[index] = element;
        return previous;
    }

    @Override
    public final int size() {
        return this.backingList.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListPreconditions.checkRange(this, fromIndex, toIndex);
        // The range is checked first; the sub-list is a view over this list, not a copy.
        return new VectorSubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return CollectionUtils2.toObjectArray(this);
    }

    @Override
    public final boolean remove(Object element) {
        return this.backingList.remove(element);
    }

    @Override
    public final void add(int index, Object element) {
        this.backingList.insert(index, element);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionUtils2.toTypedArray(this, array);
    }
}
