package unnamed;

import java.util.Iterator;

/**
 * A cursor over one node of a persistent hash trie (kotlinx.collections.immutable's
 * TrieNodeBaseIterator, in Compose's copy): the node's buffer, how many of its first slots hold
 * entries (dataSize; key/value pairs take two slots) and the current slot. The trie iterators keep
 * one cursor per level; a subclass says what next() yields at the current slot.
 */
public abstract class NodeCursor implements Iterator {
    public Object[] buffer = new Object[0];
    public int dataSize;
    public int index;

    public final void reset(Object[] buffer, int dataSize, int index) {
        this.buffer = buffer;
        this.dataSize = dataSize;
        this.index = index;
    }

    public final void reset(Object[] buffer, int dataSize) {
        reset(buffer, dataSize, 0);
    }

    /** Whether the cursor stands on an entry of its node. */
    public final boolean hasNextKey() {
        return this.index < this.dataSize;
    }

    public final Object currentKey() {
        return this.buffer[this.index];
    }

    /** Whether the cursor stands on a child node (the slots after the entries). */
    public final boolean hasNextNode() {
        return this.index >= this.dataSize && this.index < this.buffer.length;
    }

    public final Object currentNode() {
        return this.buffer[this.index];
    }

    public final void moveToNextNode() {
        this.index++;
    }

    @Override
    public boolean hasNext() {
        return hasNextKey();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
