/*
 * Iterator with two modes chosen by the constructor. The LimitedSequence form lazily skips the
 * first count elements of the source, then passes the rest through. The Iterator form wraps each
 * element in an IndexedValue with a running index from 0. remove is unsupported in both modes.
 */
package unnamed;

import java.util.Iterator;
import kotlin.collections.IndexedValue;

public final class IndexingIterator implements Iterator, ReadOnlyCollection {
    public final Iterator iterator;

    /**
     * In mode 0, the number of elements still to skip; in mode 1, the index of the next element.
     */
    public int skipCount;

    public final int mode;

    public IndexingIterator(LimitedSequence limitedSequence) {
        ChildSequence sequence = limitedSequence.source;
        this.mode = 0;
        this.iterator = sequence.iterator();
        // Nothing is skipped yet; skipping runs on the first hasNext or next call. For example,
        // with count 2 over a, b, c, the first next returns c.
        this.skipCount = limitedSequence.count;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Stops early if the source runs out, leaving skipCount positive; hasNext then
                // returns false.
                while (this.skipCount > 0) {
                    Iterator it = this.iterator;
                    if (!it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.skipCount--;
                }
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.skipCount > 0) {
                    Iterator it = this.iterator;
                    if (!it.hasNext()) {
                        break;
                    }
                    it.next();
                    this.skipCount--;
                }
                return this.iterator.next();
            default:
                int i2 = this.skipCount;
                this.skipCount = i2 + 1;
                // After Integer.MAX_VALUE elements the index wraps negative, and
                // throwIndexOverflow is called rather than returning a wrong index.
                if (i2 < 0) {
                    CollectionUtils2.throwIndexOverflow();
                    throw null;
                }
                Object next = this.iterator.next();
                return new IndexedValue(i2, next);
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public IndexingIterator(Iterator it) {
        this.mode = 1;
        // skipCount keeps its default of 0, so indices start at 0.
        this.iterator = it;
    }
}
