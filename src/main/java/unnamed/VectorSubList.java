/*
 * Every index this view takes or returns is relative to start, and the backing list is shifted by
 * start on each call. end moves only through this view's own methods, so changes made to the
 * backing list directly are not tracked by the view. Nested views stack their offsets.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * A mutable view of list's range [start, end) (Compose's MutableVector.SubList), which
 * ObjectListView.subList returns: reads and writes go to the backing list shifted by start, and
 * adds/removes move end so the view keeps covering its range.
 */
public final class VectorSubList implements List, kotlin.jvm.internal.markers.KMutableList {
    /**
     * May itself be a VectorSubList, since subList wraps this view; a write then passes through
     * each level's offset.
     */
    public final List list;
    public final int start;
    /**
     * Only end moves, so start <= end holds as long as the view is changed only through its own
     * methods.
     */
    public int end;

    public VectorSubList(List list, int start, int end) {
        this.list = list;
        this.start = start;
        this.end = end;
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final boolean isEmpty() {
        return this.end == this.start;
    }

    @Override
    public final boolean contains(Object element) {
        return indexOf(element) >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        // The check is against this view's size, so index runs from 0 to size - 1 before the
        // shift; for example, with start 3, index 1 reads list.get(4).
        ListPreconditions.checkIndex(index, this);
        return this.list.get(index + this.start);
    }

    @Override
    public final int indexOf(Object element) {
        for (int i = this.start; i < this.end; i++) {
            if (Checks.equalsNullSafe(this.list.get(i), element)) {
                // Converts back to a view index: a match at backing index 5 with start 3 returns
                // 2.
                return i - this.start;
            }
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        for (int i = this.end - 1; i >= this.start; i--) {
            if (Checks.equalsNullSafe(this.list.get(i), element)) {
                return i - this.start;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return new ListIteratorAdapter(this, 0);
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
    public final boolean add(Object element) {
        // The element is inserted at backing index end, just past the view, and then end grows;
        // for example, with start 2 and end 5 it goes in at 5 and end becomes 6.
        this.list.add(this.end++, element);
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        this.list.add(index + this.start, element);
        this.end++;
    }

    @Override
    public final boolean addAll(Collection elements) {
        this.list.addAll(this.end, elements);
        this.end += elements.size();
        // Reports a change only for a non-empty collection, and end grows by its size.
        return elements.size() > 0;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        this.list.addAll(index + this.start, elements);
        this.end += elements.size();
        return elements.size() > 0;
    }

    @Override
    public final void clear() {
        // Removing from the back keeps the indexes of the elements still to be removed unchanged.
        for (int i = this.end - 1; i >= this.start; i--) {
            this.list.remove(i);
        }
        this.end = this.start;
    }

    @Override
    public final boolean remove(Object element) {
        for (int i = this.start; i < this.end; i++) {
            if (Checks.equalsNullSafe(this.list.get(i), element)) {
                this.list.remove(i);
                this.end--;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object remove(int index) {
        ListPreconditions.checkIndex(index, this);
        Object item = this.list.remove(index + this.start);
        this.end--;
        return item;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        int startEnd = this.end;
        for (Object element : elements) {
            // Each call removes only the first match, so a value that appears twice in the view
            // loses one copy per occurrence in elements; the result compares end before and after.
            remove(element);
        }
        return startEnd != this.end;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        int startEnd = this.end;
        // The backward walk means a removal never shifts an element that has not been visited yet.
        for (int i = this.end - 1; i >= this.start; i--) {
            if (!elements.contains(this.list.get(i))) {
                this.list.remove(i);
                this.end--;
            }
        }
        return startEnd != this.end;
    }

    @Override
    public final Object set(int index, Object element) {
        ListPreconditions.checkIndex(index, this);
        return this.list.set(index + this.start, element);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListPreconditions.checkRange(this, fromIndex, toIndex);
        // Wraps this view rather than list, so the nested view's adds and removes go through this
        // view's methods and keep this end in step too.
        return new VectorSubList(this, fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return CollectionUtils2.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return CollectionUtils2.toTypedArray(this, array);
    }
}
