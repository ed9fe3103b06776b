/*
 * Iterates in one of four ways, picked by which constructor ran and held in mode. Mode 0 builds a
 * sequence from a seed action and a step function until the step yields null. Modes 1 and 2 hand
 * hasNext and next to a coroutine made from a StateHolder6 or ObjectSetView, and remove deletes
 * the element at index state from that source. Mode 3 walks a key chain through a map whose values
 * are ObjectPair links. state and nextValue mean different things in each mode.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public final class CombinedIterator implements Iterator, ReadOnlyCollection {
    /**
     * In mode 0 it follows the codes noted above advance. In modes 1 and 2 it is the index remove
     * deletes, with -1 meaning none. In mode 3 it counts the elements returned so far.
     */
    public int state;
    public final Object source;
    /**
     * Holds the last produced value in mode 0, the BlockCoroutine in modes 1 and 2, and the key to
     * return next in mode 3.
     */
    public Object nextValue;
    /**
     * 0 = generated sequence, 1 = StateHolder6, 2 = ObjectSetView, 3 = map key chain; each switch
     * below branches on it.
     */
    public final int mode;

    public CombinedIterator(StateHolder6 elements) {
        this.mode = 1;
        this.source = elements;
        this.state = -1;
        this.nextValue = WeatherUtils.newProducerScope(new OffsetIterationCoroutine(elements, this, null));
    }

    public CombinedIterator(IterableSource iterable) {
        this.mode = 0;
        this.source = iterable;
        // -2 makes the first advance call the seed action rather than the step function.
        this.state = -2;
    }

    /**
     * state keeps its default 0 here, so the walk starts with no elements counted and iterator as
     * the first key.
     */
    public CombinedIterator(Object iterator, Map set) {
        this.mode = 3;
        this.nextValue = iterator;
        this.source = set;
    }

    public CombinedIterator(ObjectSetView set) {
        this.mode = 2;
        this.source = set;
        this.state = -1;
        this.nextValue = WeatherUtils.newProducerScope(new ObjectSetCoroutine(set, this, null));
    }

    // state -2: no value yet, -1: value consumed, 0: finished, 1: value ready
    public void advance() {
        Object next;
        // Only the very first advance uses the seed; state is never set back to -2 afterwards.
        if (this.state == -2) {
            next = ((NoArgAction) ((IterableSource) this.source).source).invoke();
        } else {
            // Each later value is the step function applied to the previous value; a null result
            // ends the sequence for good, since state becomes 0.
            next = ((ScopeInitializer) ((IterableSource) this.source).order).invoke(this.nextValue);
        }
        this.nextValue = next;
        this.state = (next == null) ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // The next value is computed lazily, so repeated hasNext calls run advance only
                // once per element.
                if (this.state < 0) advance();
                return this.state == 1;
            case 1:
                return ((BlockCoroutine) this.nextValue).hasNext();
            case 2:
                return ((BlockCoroutine) this.nextValue).hasNext();
            default:
                // Ends once the count reaches the map size: with 3 entries, state is 3 after three
                // next calls and hasNext returns false.
                return this.state < ((Map) this.source).size();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state < 0) advance();
                if (this.state == 0) {
                    Checks.throwEmptyNoSuchElement();
                    return null;
                }
                Object value = this.nextValue;
                // Marks the value consumed so the next hasNext or next call runs advance again.
                this.state = -1;
                return value;
            case 1:
                return ((BlockCoroutine) this.nextValue).next();
            case 2:
                return ((BlockCoroutine) this.nextValue).next();
            default:
                if (!hasNext()) {
                    Checks.throwEmptyNoSuchElement();
                    return null;
                }
                Object element = this.nextValue;
                this.state++;
                // Looks the current key up to find its link; a missing entry means the key no
                // longer hashes to where it was stored.
                Object entry = ((Map) this.source).get(element);
                if (entry == null) throw new ConcurrentModificationException("Hash code of an element (" + element + ") has changed after it was added to the persistent set.");
                // The pair's second field is the following key in the chain.
                this.nextValue = ((ObjectPair) entry).second;
                return element;
        }
    }

    @Override
    public final void remove() {
        int currentState;
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                currentState = this.state;
                // Does nothing when no index is recorded, and clears the index afterwards, so a
                // second remove in a row has no effect.
                if (currentState != -1) {
                    ((StateHolder6) this.source).list.removeElementAt(currentState);
                    this.state = -1;
                }
                return;
            case 2:
                currentState = this.state;
                if (currentState != -1) {
                    ((ObjectSetView) this.source).mutableStore.removeAt(currentState);
                    this.state = -1;
                }
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
