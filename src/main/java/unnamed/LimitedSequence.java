/*
 * A sequence view holding a source sequence and a non-negative count that the constructor
 * enforces. getChild(index) builds a new LimitedSequence over the same source with count+index,
 * and iteration goes through an IndexingIterator over this object.
 */
package unnamed;

import java.util.Iterator;

public final class LimitedSequence implements ChildSequence, ChildSource {
    public final ChildSequence source;
    public final int count;

    public LimitedSequence(ChildSequence sequence, int count) {
        this.source = sequence;
        this.count = count;
        if (this.count >= 0) return;
        throw new IllegalArgumentException(("count must be non-negative, but was " + this.count + ".").toString());
    }

    @Override
    public final Iterator iterator() {
        return new IndexingIterator(this);
    }

    @Override
    public final ChildSequence getChild(int index) {
        // If count+index overflows below zero (count = Integer.MAX_VALUE, index 1), the result
        // wraps this object with index as its count instead. A negative index that drives the sum
        // below zero ends in the constructor's IllegalArgumentException.
        int total = count + index;
        return total < 0 ? new LimitedSequence(this, index) : new LimitedSequence(source, total);
    }
}
