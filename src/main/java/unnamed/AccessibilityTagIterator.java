package unnamed;

import java.util.ConcurrentModificationException;

/**
 * The base of a MapBuilder iterator (Kotlin's MapBuilder.Itr): index is the next slot to look at,
 * lastReturned the slot next() gave last (-1 when there is none), and expectedModCount the map's
 * modCount when the iterator was made. The subclass sets collection and expectedModCount.
 */
public abstract class AccessibilityTagIterator {
    public MapBuilder collection;
    public int index;
    public int lastReturned;
    public int expectedModCount;

    public AccessibilityTagIterator(int startIndex) {
        this.index = startIndex;
    }

    /** Moves index past removed slots, to the next live entry or to the end. */
    public final void skipEmptySlots() {
        while (index < collection.length && collection.presenceArray[index] < 0) {
            index++;
        }
    }

    public final boolean hasNext() {
        return index < collection.length;
    }

    public final void remove() {
        checkForComodification();
        if (lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        collection.ensureWritable();
        collection.removeAt(lastReturned);
        lastReturned = -1;
        expectedModCount = collection.modCount;
    }

    public final void checkForComodification() {
        if (collection.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }
}
