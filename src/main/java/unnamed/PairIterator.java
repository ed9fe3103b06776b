/*
 * Walks a flat buffer of alternating keys and values and yields each adjacent pair as a MapEntry
 * tied to owner.
 */
package unnamed;

public final class PairIterator extends NodeCursor {
    public final DualSourceIterator owner;

    public PairIterator(DualSourceIterator owner) {
        this.owner = owner;
    }

    @Override
    public final Object next() {
        // Advances by two on each call. At index 4 it reads buffer[4] as the key and buffer[5] as
        // the value, and leaves index at 6.
        int position = this.index;
        this.index += 2;
        Object key = this.buffer[position];
        Object value = this.buffer[position + 1];
        return new MapEntry(owner, key, value);
    }
}
