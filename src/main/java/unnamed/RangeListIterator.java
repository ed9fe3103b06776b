package unnamed;

import java.util.ListIterator;

/**
 * The list iterator of a snapshot state list's sub-list view (the iterator Compose's
 * SnapshotStateList.SubList.listIterator makes): it only reads, through the view's get, and
 * refuses every change. The cursor (the index before it, -1 at the start) is kept in the box the
 * view hands in.
 */
public final class RangeListIterator implements ListIterator {
    public final IntBox current;
    public final ListRangeView view;

    public RangeListIterator(IntBox current, ListRangeView view) {
        this.current = current;
        this.view = view;
    }

    @Override
    public final boolean hasPrevious() {
        return this.current.value >= 0;
    }

    @Override
    public final int nextIndex() {
        return this.current.value + 1;
    }

    @Override
    public final Object previous() {
        int oldCurrent = this.current.value;
        SnapshotKt.checkIndex(oldCurrent, this.view.size());
        this.current.value = oldCurrent - 1;
        return this.view.get(oldCurrent);
    }

    @Override
    public final int previousIndex() {
        return this.current.value;
    }

    @Override
    public final boolean hasNext() {
        return this.current.value < this.view.size() - 1;
    }

    @Override
    public final Object next() {
        int newCurrent = this.current.value + 1;
        SnapshotKt.checkIndex(newCurrent, this.view.size());
        this.current.value = newCurrent;
        return this.view.get(newCurrent);
    }

    @Override
    public final void add(Object element) {
        throw modificationError();
    }

    @Override
    public final void remove() {
        throw modificationError();
    }

    @Override
    public final void set(Object element) {
        throw modificationError();
    }

    private static IllegalStateException modificationError() {
        return new IllegalStateException("Cannot modify a state list through an iterator");
    }
}
