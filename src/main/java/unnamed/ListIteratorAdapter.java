package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * A cursor-based ListIterator that works directly on the backing list. Changes made through it
 * show up in the list straight away.
 */
public final class ListIteratorAdapter implements ListIterator, ReadOnlyCollection {
    public int cursor;
    // Whether the last element was returned by previous(): it then sits at the cursor, not before it.
    public boolean backward;
    public final List list;

    public ListIteratorAdapter(List list, int index) {
        this.list = list;
        this.cursor = index;
    }

    /**
     * Inserts at the cursor and moves past the new element, so a following next() returns the
     * element that followed it.
     */
    @Override
    public final void add(Object obj) {
        list.add(cursor, obj);
        cursor++;
    }

    @Override
    public final boolean hasNext() {
        return cursor < list.size();
    }

    @Override
    public final boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public final Object next() {
        backward = false;
        return list.get(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        backward = true;
        int index = --cursor;
        return list.get(index);
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    /**
     * Removes the element just before the cursor, which is the one the last next() returned. It
     * is the one at the cursor instead when the last previous() returned it.
     */
    @Override
    public final void remove() {
        int index = backward ? cursor : --cursor;
        list.remove(index);
    }

    /**
     * Replaces the element that the last next() or previous() returned.
     */
    @Override
    public final void set(Object obj) {
        list.set(backward ? cursor : cursor - 1, obj);
    }
}
