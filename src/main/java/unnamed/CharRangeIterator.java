/*
 * Iterates the chars from the first constructor argument up to and including the second, boxing
 * each one as a Character. When the first is greater than the second, the range is empty and
 * hasNext starts false.
 */
package unnamed;

import java.util.Iterator;

public final class CharRangeIterator implements Iterator, ReadOnlyCollection {
    public final int last;
    public boolean hasNext;
    public int next;

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        int current = this.next;
        // On reaching last, that value is returned once and hasNext turns false, so next is never
        // stepped past last. For 'a' to 'c' the results are a, b, c, then an empty-element
        // exception.
        if (current == this.last) {
            if (!this.hasNext) {
                Checks.throwEmptyNoSuchElement();
                return null;
            }
            this.hasNext = false;
        } else {
            this.next = current + 1;
        }
        return Character.valueOf((char) current);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public CharRangeIterator(char c, char c2) {
        this.last = c2;
        boolean z = c <= c2;
        this.hasNext = z;
        // For an empty range next is set to last, but it is never returned because hasNext is
        // already false.
        this.next = z ? c : c2;
    }
}
