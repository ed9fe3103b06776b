/*
 * Iterates the keys of a hash trie map and allows removal during iteration. next records the
 * current key and fails fast if the map's modification count has changed since construction or
 * since this iterator's last removal. remove deletes that key through the map's mutable view. If
 * entries remain, it then walks the trie again from the root with locateEntry, following the next
 * key's hash, so the cursor path points at that key in the reshaped tree.
 */
package unnamed;

public class HashMapKeyIterator extends TrieIterator {
    public final MapStorage map;
    /**
     * Snapshot of map.modCount. It is refreshed after each removal made through this iterator, so
     * only changes from elsewhere make next fail.
     */
    public int expectedModCount;
    public boolean canRemove = false;
    public Object currentKey = null;

    public HashMapKeyIterator(MapStorage map, NodeCursor[] stack) {
        super(map.root, stack);
        this.map = map;
        this.expectedModCount = map.modCount;
    }

    public final void locateEntry(int hashCode, Storage node, Object element, int level) {
        int shift = 5 * level;

        // Past depth 6 (a shift over 30) the 32-bit hash is used up, so the node is scanned
        // linearly from index 0, stepping 2 slots at a time until the element matches.
        if (shift > 30) {
            this.path[level].reset(node.buffer, node.buffer.length, 0);
            while (!Checks.equalsNullSafe((this.path[level]).buffer[(this.path[level]).index], element)) {
                this.path[level].index += 2;
            }

            this.pathLastIndex = level;
        } else {
            // Each level uses 5 more hash bits; the resulting single bit is tested against the
            // node's bitmaps.
            int num = 1 << ResultUtils.indexSegment(hashCode, shift);

            if (node.hasEntryAt(num)) {
                int indx = node.entryKeyIndex(num);
                int nodeBmpCount = Integer.bitCount(node.dataMap);
                // Entries take two buffer slots each, so 2 × the entry count bounds the entry
                // region; e.g. 3 entries give a bound of 6.
                int nodeOffset = nodeBmpCount * 2;
                this.path[level].reset(node.buffer, nodeOffset, indx);
                this.pathLastIndex = level;
            } else {
                int indx = node.nodeIndex(num);
                Storage newNode = node.nodeAtIndex(indx);
                int nodeBmpCount = Integer.bitCount(node.dataMap);
                int nodeIndex = nodeBmpCount * 2;
                this.path[level].reset(node.buffer, nodeIndex, indx);// setup the iterator with the current node info
                // Recurses one level deeper with the same hash until the key's entry or collision
                // node is reached, filling path on the way down.
                this.locateEntry(hashCode, newNode, element, level + 1);
            }
        }
    }

    @Override
    public final Object next() {
        if (this.map.modCount != this.expectedModCount) {
            ThrowHelpers.throwConcurrentModification();
            return null;
        }

        if (!this.hasMore) {
            Checks.throwEmptyNoSuchElement();
            return null;
        }

        this.currentKey = this.path[this.pathLastIndex].buffer[this.path[this.pathLastIndex].index];
        // The returned key becomes the removal target; canRemove allows one remove per call to
        // next.
        this.canRemove = true;
        return super.next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            Checks.throwIllegalState();
            return;
        }

        if (this.hasMore) {
            if (!this.hasMore) {
                Checks.throwEmptyNoSuchElement();
                return;
            }

            // The key that next will return is read before the removal, because removing can
            // reshape the trie and invalidate the current path.
            Object key = this.path[this.pathLastIndex].buffer[this.path[this.pathLastIndex].index];
            int hashCode = key != null ? key.hashCode() : 0;
            CommenterJsonMapper.asMutableMap(this.map).remove(this.currentKey);
            this.locateEntry(hashCode, this.map.root, key, 0);
        } else {
            CommenterJsonMapper.asMutableMap(this.map).remove(this.currentKey);
        }

        this.currentKey = null;
        this.canRemove = false;
        // Re-syncs with the map so that this iterator's own removal does not trigger the
        // modification check.
        this.expectedModCount = this.map.modCount;
    }
}
