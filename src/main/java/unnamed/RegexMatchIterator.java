package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator of a generated sequence (IterableSource kind 0), the form of a regex's findAll: the
 * source gives the first item (the first match) and the order function gives each next item from
 * the one before (the next match); a null item ends the sequence.
 */
public final class RegexMatchIterator implements Iterator, ReadOnlyCollection {
    public final IterableSource sequence;
    public Object nextItem;
    /**
     * -2 means the first item was not asked for yet, -1 means the next item is not computed yet,
     * 0 means the sequence is done and 1 means nextItem is ready.
     */
    public int nextState = -2;

    public RegexMatchIterator(IterableSource sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        Object item;
        if (this.nextState == -2) {
            item = ((NoArgAction) this.sequence.source).invoke();
        } else {
            item = ((ScopeInitializer) this.sequence.order).invoke(this.nextItem);
        }
        this.nextItem = item;
        this.nextState = item == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState < 0) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (this.nextState < 0) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object item = this.nextItem;
        this.nextState = -1;
        return item;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
