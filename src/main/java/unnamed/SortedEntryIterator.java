/*
 * Walks the array tier by index, then the overflow map's entries in key order, through an iterator
 * created only when first needed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks a SortedEntryMap's array entries in order, then its overflow entries.
 */
public final class SortedEntryIterator implements Iterator {
    public final SortedEntryMap map;
    /**
     * The index of the last array entry returned; it keeps counting past the array's end once
     * overflow entries are being returned.
     */
    public int pos = -1;
    /**
     * Allows one remove per call to next.
     */
    public boolean nextCalledBeforeRemove;
    public Iterator lazyOverflowIterator;

    public SortedEntryIterator(SortedEntryMap map) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return this.pos + 1 < this.map.entryList.size() || (!this.map.overflowMap.isEmpty() && getOverflowIterator().hasNext());
    }

    @Override
    public Object next() {
        this.nextCalledBeforeRemove = true;
        if (++this.pos < this.map.entryList.size()) {
            return (Map.Entry) this.map.entryList.get(this.pos);
        }
        return getOverflowIterator().next();
    }

    @Override
    public void remove() {
        if (!this.nextCalledBeforeRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.nextCalledBeforeRemove = false;
        this.map.checkMutable();
        if (this.pos < this.map.entryList.size()) {
            // Post-decrement, so the next call to next reads this same index, where the following
            // entry has shifted down.
            this.map.removeArrayEntryAt(this.pos--);
        } else {
            getOverflowIterator().remove();
        }
    }

    private Iterator getOverflowIterator() {
        if (this.lazyOverflowIterator == null) {
            this.lazyOverflowIterator = this.map.overflowMap.entrySet().iterator();
        }
        return this.lazyOverflowIterator;
    }
}
