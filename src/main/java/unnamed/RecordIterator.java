/*
 * Walks a slot table's groups from start up to end, one group per step. Each step jumps by the
 * group size stored in the groups array and yields a StrideRange for the group. Iteration fails
 * fast when the table's version changes, and removal is refused.
 */
package unnamed;

import java.util.Iterator;

public final class RecordIterator implements Iterator, ReadOnlyCollection {
    public final ActionTarget list;
    public final int end;
    /**
     * The table version when the iterator was made; next() compares against it.
     */
    public final int modCount;
    public int index;

    public RecordIterator(ActionTarget list, int start, int end) {
        this.list = list;
        this.end = end;
        this.index = start;
        this.modCount = list.version;
        // Creating an iterator while the table is locked throws a concurrent-modification error at
        // once.
        if (list.locked) {
            ThrowHelpers.throwConcurrentModification();
        }
    }

    @Override
    public boolean hasNext() {
        return this.index < this.end;
    }

    @Override
    public Object next() {
        ActionTarget list = this.list;
        int expected = this.modCount;
        if (list.version != expected) {
            ThrowHelpers.throwConcurrentModification();
        }

        int current = this.index;
        // Each group takes five ints, and slot 3 holds its size. At index 0 with size 3, the next
        // group read is at index 3.
        this.index += list.groups[current * 5 + 3];
        return new StrideRange(list, current, expected);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
