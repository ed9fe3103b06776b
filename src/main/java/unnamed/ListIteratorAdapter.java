package unnamed;

import java.util.List;
import java.util.ListIterator;

/**
 * A cursor-based ListIterator that works directly on the backing list. Changes made through it
 * show up in the list straight away.
 */
public final class ListIteratorAdapter implements ListIterator, ReadOnlyCollection {
    public int cursor;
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
        return list.get(cursor++);
    }

    @Override
    public final int nextIndex() {
        return cursor;
    }

    @Override
    public final Object previous() {
        int index = --cursor;
        return list.get(index);
    }

    @Override
    public final int previousIndex() {
        return cursor - 1;
    }

    /**
     * Removes the element just before the cursor, which is the one the last next() returned. It
     * keeps no record of a previous() call.
     */
    @Override
    public final void remove() {
        int index = --cursor;
        list.remove(index);
    }

    /**
     * Replaces the element just before the cursor, which is the one the last next() returned.
     */
    @Override
    public final void set(Object obj) {
        list.set(cursor - 1, obj);
    }
}
