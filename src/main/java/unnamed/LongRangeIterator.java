/*
 * Iterates the longs from the start to finalElement, both ends included, and returns each as an
 * Object.
 */
package unnamed;

import java.util.Iterator;

public final class LongRangeIterator implements Iterator, VariableDeclarationUsage {
    public final long finalElement;
    public boolean hasNext;
    public long next;

    @Override
    public final boolean hasNext() {
        return hasNext;
    }

    @Override
    public final Object next() {
        long value = this.next;
        // Values before the last one simply move next forward; the last is returned once, and that
        // turns hasNext off.
        if (value != finalElement) {
            this.next = value + 1L;
            return value;
        }
        if (!hasNext) {
            Checks.throwEmptyNoSuchElement();
            return null;
        }
        hasNext = false;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public LongRangeIterator(long j, long j2) {
        finalElement = j2;
        // An empty range, with start greater than end, starts with hasNext false. For (3, 5) the
        // iterator yields 3, 4, 5.
        this.hasNext = j <= j2;
        this.next = !this.hasNext ? j2 : j;
    }
}
