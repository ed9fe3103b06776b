package unnamed;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;

/**
 * The list iterator of the snapshot state list (Compose's StateListIterator): it works through the
 * list's own get/add/remove/set, so every step reads and writes the list in the current snapshot,
 * and it fails when the list was structurally changed other than through it.
 */
public final class SnapshotListIterator implements ListIterator {
    public final SnapshotStateList list;
    /** The index of the element before the cursor, -1 at the start. */
    public int index;
    /** The index next() or previous() returned last, -1 when set() has nothing to replace. */
    public int lastRequested;
    public int structure;

    public SnapshotListIterator(SnapshotStateList list, int offset) {
        this.list = list;
        this.index = offset - 1;
        this.lastRequested = -1;
        this.structure = SnapshotKt.getStructure(list);
    }

    @Override
    public final boolean hasPrevious() {
        return this.index >= 0;
    }

    @Override
    public final int nextIndex() {
        return this.index + 1;
    }

    @Override
    public final Object previous() {
        validateModification();
        SnapshotKt.checkIndex(this.index, this.list.size());
        this.lastRequested = this.index;
        Object element = this.list.get(this.index);
        this.index--;
        return element;
    }

    @Override
    public final int previousIndex() {
        return this.index;
    }

    @Override
    public final void add(Object element) {
        validateModification();
        this.list.add(this.index + 1, element);
        this.lastRequested = -1;
        this.index++;
        this.structure = SnapshotKt.getStructure(this.list);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size() - 1;
    }

    @Override
    public final Object next() {
        validateModification();
        int newIndex = this.index + 1;
        this.lastRequested = newIndex;
        SnapshotKt.checkIndex(newIndex, this.list.size());
        Object element = this.list.get(newIndex);
        this.index = newIndex;
        return element;
    }

    @Override
    public final void remove() {
        validateModification();
        this.list.remove(this.index);
        this.index--;
        this.lastRequested = -1;
        this.structure = SnapshotKt.getStructure(this.list);
    }

    @Override
    public final void set(Object element) {
        validateModification();
        if (this.lastRequested < 0) {
            // Compose's invalidIteratorSet: set() needs a preceding next() or previous().
            throw new IllegalStateException("Cannot call set before the first call to next() or previous() or immediately after a call to add() or remove()");
        }
        this.list.set(this.lastRequested, element);
        this.structure = SnapshotKt.getStructure(this.list);
    }

    private void validateModification() {
        if (SnapshotKt.getStructure(this.list) != this.structure) {
            throw new ConcurrentModificationException();
        }
    }
}
