/*
 * Depth-first iterator over a hash trie. Each node's buffer holds its data entries first and then
 * references to its child nodes. path holds one cursor per depth, and pathLastIndex is the depth
 * whose cursor points at the next entry. advance walks down into children or back up to parents
 * until it finds that entry or runs out. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, ReadOnlyCollection {
    public final NodeCursor[] path;
    public boolean hasMore;
    public int pathLastIndex;

    public TrieIterator(Storage node, NodeCursor[] path) {
        this.path = path;
        this.hasMore = true;
        // Each entry takes two buffer slots, so the data size is twice the number of bits set in
        // dataMap. Example: dataMap 0b1011 has 3 bits, giving 6 data slots; slots from 6 onward
        // are children.
        path[0].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
        this.pathLastIndex = 0;
        // Positions on the first entry; an empty trie leaves hasMore false.
        advance();
    }

    // Moves the cursor path to the next entry, climbing back up when a level is exhausted.
    public final void advance() {
        int level = this.pathLastIndex;
        NodeCursor[] path = this.path;
        NodeCursor cursor = path[level];
        // Nothing to do while the current cursor still has data left.
        if (cursor.index < cursor.dataSize) {
            return;
        }
        for (; -1 < level; level--) {
            int result = findEntry(level);
            // A -1 from a child that is used up still leaves this cursor inside its buffer, so the
            // next child is tried.
            if (result == -1) {
                NodeCursor current = path[level];
                int index = current.index;
                Object[] buffer = current.buffer;
                if (index < buffer.length) {
                    int length = buffer.length;
                    index++;
                    current.index = index;
                    result = findEntry(level);
                }
            }
            if (result != -1) {
                this.pathLastIndex = result;
                return;
            }
            // Once a level is used up, the parent steps past the child it came from, and the
            // level's cursor is reset to the empty node.
            if (level > 0) {
                NodeCursor parent = path[level - 1];
                int index = parent.index;
                int length = parent.buffer.length;
                parent.index = index + 1;
            }
            path[level].reset(Storage.EMPTY.buffer, 0, 0);
        }
        // Reached only when every level up to the root is used up.
        this.hasMore = false;
    }

    /**
     * Returns the depth of the next entry at or below this level, descending into the child at the
     * cursor index. Returns -1 when this cursor's subtree holds no more entries.
     */
    public final int findEntry(int level) {
        NodeCursor[] path = this.path;
        NodeCursor cursor = path[level];
        int index = cursor.index;
        if (index < cursor.dataSize) {
            return level;
        }
        Object[] buffer = cursor.buffer;
        if (index < buffer.length) {
            int length = buffer.length;
            Object obj = buffer[index];
            obj.getClass();
            Storage node = (Storage) obj;
            // The child at the deepest level is read with its whole buffer as data and no child
            // slots.
            if (level == 6) {
                NodeCursor last = path[level + 1];
                Object[] nodeBuffer = node.buffer;
                last.reset(nodeBuffer, nodeBuffer.length, 0);
            } else {
                path[level + 1].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
            }
            return findEntry(level + 1);
        }
        return -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override // java.util.Iterator
    public Object next() {
        if (this.hasMore) {
            // Takes the entry, then advances at once so that hasNext is already correct for the
            // next call.
            Object obj = this.path[this.pathLastIndex].next();
            advance();
            return obj;
        }
        Checks.throwEmptyNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
