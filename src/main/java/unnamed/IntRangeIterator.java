/*
 * Steps through integers from a first value toward end by a fixed step, including end. The step's
 * sign decides whether the range ascends or descends.
 */
package unnamed;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public final int step;
    public final int end;
    public boolean hasMore;
    public int next;

    public IntRangeIterator(int first, int end, int step) {
        this.step = step;
        this.end = end;
        boolean nonEmpty;
        if (step > 0) {
            nonEmpty = first <= end;
        } else {
            nonEmpty = first >= end;
        }

        this.hasMore = nonEmpty;
        // An empty range parks next at end with hasMore false, so the first nextInt throws.
        this.next = this.hasMore ? first : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        return this.nextInt();
    }

    public final int nextInt() {
        int value = this.next;
        // The stop test is equality, so end must lie a whole number of steps from first; (1, 5, 2)
        // yields 1, 3, 5.
        if (value == this.end) {
            if (this.hasMore) {
                this.hasMore = false;
                return value;
            }

            Checks.throwEmptyNoSuchElement();
            return 0;
        }

        this.next = this.step + value;
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
