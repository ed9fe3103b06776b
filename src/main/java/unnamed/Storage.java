package unnamed;

import java.util.Arrays;

/**
 * A node of the persistent hash trie behind ItemMap / PersistentMap (kotlinx.collections.immutable's
 * TrieNode, in Compose's copy). buffer holds the node's entries first, as key/value pairs in the
 * order of their bits in dataMap, then its child nodes in reverse order of their bits in nodeMap.
 * Each level uses five bits of the key hash; past shift 30 a child is a collision node (both maps
 * 0, buffer holds only pairs). Nodes are never changed: put returns new nodes along the changed
 * path, in a PooledBuffer whose storage is the new node and count the size change (1 for a new
 * key, 0 for a replaced value); null means nothing changed.
 *
 * The iterators (TrieIterator, HashMapKeyIterator) read buffer/dataMap and the index helpers.
 */
public final class Storage {
    public static final int MAX_SHIFT = 30;
    public static final int LEVEL_BITS = 5;
    public static final int ENTRY_SIZE = 2;

    public static final Storage EMPTY = new Storage(0, 0, new Object[0]);

    public int dataMap;
    public int nodeMap;
    public Object[] buffer;

    public Storage(int dataMap, int nodeMap, Object[] buffer) {
        this.dataMap = dataMap;
        this.nodeMap = nodeMap;
        this.buffer = buffer;
    }

    /** The five hash bits that pick the slot at this shift (0..31). */
    public static int indexSegment(int hash, int shift) {
        return (hash >> shift) & 31;
    }

    public final boolean hasEntryAt(int positionMask) {
        return (this.dataMap & positionMask) != 0;
    }

    public final boolean hasNodeAt(int positionMask) {
        return (this.nodeMap & positionMask) != 0;
    }

    /** Buffer index of the key of the entry whose bit is positionMask. */
    public final int entryKeyIndex(int positionMask) {
        return ENTRY_SIZE * Integer.bitCount(this.dataMap & (positionMask - 1));
    }

    /** Buffer index of the child node whose bit is positionMask (children sit at the end, reversed). */
    public final int nodeIndex(int positionMask) {
        return this.buffer.length - 1 - Integer.bitCount(this.nodeMap & (positionMask - 1));
    }

    public final Object keyAtIndex(int keyIndex) {
        return this.buffer[keyIndex];
    }

    public final Object valueAtKeyIndex(int keyIndex) {
        return this.buffer[keyIndex + 1];
    }

    public final Storage nodeAtIndex(int nodeIndex) {
        return (Storage) this.buffer[nodeIndex];
    }

    public final int entryCount() {
        return Integer.bitCount(this.dataMap);
    }

    public final boolean containsKey(int keyHash, int shift, Object key) {
        int positionMask = 1 << indexSegment(keyHash, shift);
        if (hasEntryAt(positionMask)) {
            return Checks.equalsNullSafe(key, keyAtIndex(entryKeyIndex(positionMask)));
        }
        if (hasNodeAt(positionMask)) {
            Storage target = nodeAtIndex(nodeIndex(positionMask));
            if (shift == MAX_SHIFT) {
                return target.collisionKeyIndex(key) != -1;
            }
            return target.containsKey(keyHash, shift + LEVEL_BITS, key);
        }
        return false;
    }

    public final Object get(int keyHash, int shift, Object key) {
        int positionMask = 1 << indexSegment(keyHash, shift);
        if (hasEntryAt(positionMask)) {
            int keyIndex = entryKeyIndex(positionMask);
            return Checks.equalsNullSafe(key, keyAtIndex(keyIndex)) ? valueAtKeyIndex(keyIndex) : null;
        }
        if (hasNodeAt(positionMask)) {
            Storage target = nodeAtIndex(nodeIndex(positionMask));
            if (shift == MAX_SHIFT) {
                int keyIndex = target.collisionKeyIndex(key);
                return keyIndex != -1 ? target.valueAtKeyIndex(keyIndex) : null;
            }
            return target.get(keyHash, shift + LEVEL_BITS, key);
        }
        return null;
    }

    /**
     * The node with key set to value, in a PooledBuffer (storage: the new node, count: 1 when the
     * key was added, 0 when its value was replaced); null when the key already holds this very value.
     */
    public final PooledBuffer put(Object key, int keyHash, int shift, Object value) {
        int positionMask = 1 << indexSegment(keyHash, shift);
        if (hasEntryAt(positionMask)) {
            int keyIndex = entryKeyIndex(positionMask);
            if (Checks.equalsNullSafe(key, keyAtIndex(keyIndex))) {
                if (valueAtKeyIndex(keyIndex) == value) {
                    return null;
                }
                Object[] newBuffer = Arrays.copyOf(this.buffer, this.buffer.length);
                newBuffer[keyIndex + 1] = value;
                return result(new Storage(this.dataMap, this.nodeMap, newBuffer), 0);
            }
            // Another key in this slot: both move down into a new child node.
            return result(moveEntryToNode(keyIndex, positionMask, keyHash, key, value, shift), 1);
        }
        if (hasNodeAt(positionMask)) {
            int nodeIndex = nodeIndex(positionMask);
            Storage target = nodeAtIndex(nodeIndex);
            PooledBuffer childResult = shift == MAX_SHIFT
                    ? target.collisionPut(key, value)
                    : target.put(key, keyHash, shift + LEVEL_BITS, value);
            if (childResult == null) {
                return null;
            }
            childResult.storage = updateNodeAtIndex(nodeIndex, (Storage) childResult.storage);
            return childResult;
        }
        // A free slot: the entry goes in at its place among the entries.
        int keyIndex = entryKeyIndex(positionMask);
        Object[] newBuffer = insertEntry(this.buffer, keyIndex, key, value);
        return result(new Storage(this.dataMap | positionMask, this.nodeMap, newBuffer), 1);
    }

    /** Kind 4 tags this use of PooledBuffer; nothing reads it for a put result. */
    private static PooledBuffer result(Storage node, int sizeDelta) {
        return new PooledBuffer(sizeDelta, 4, node);
    }

    private int collisionKeyIndex(Object key) {
        for (int i = 0; i < this.buffer.length; i += ENTRY_SIZE) {
            if (Checks.equalsNullSafe(key, this.buffer[i])) {
                return i;
            }
        }
        return -1;
    }

    private PooledBuffer collisionPut(Object key, Object value) {
        int keyIndex = collisionKeyIndex(key);
        if (keyIndex != -1) {
            if (valueAtKeyIndex(keyIndex) == value) {
                return null;
            }
            Object[] newBuffer = Arrays.copyOf(this.buffer, this.buffer.length);
            newBuffer[keyIndex + 1] = value;
            return result(new Storage(0, 0, newBuffer), 0);
        }
        return result(new Storage(0, 0, insertEntry(this.buffer, 0, key, value)), 1);
    }

    private Storage updateNodeAtIndex(int nodeIndex, Storage newNode) {
        Object[] newBuffer = Arrays.copyOf(this.buffer, this.buffer.length);
        newBuffer[nodeIndex] = newNode;
        return new Storage(this.dataMap, this.nodeMap, newBuffer);
    }

    private Storage moveEntryToNode(int keyIndex, int positionMask, int newKeyHash, Object newKey, Object newValue, int shift) {
        Object storedKey = keyAtIndex(keyIndex);
        int storedKeyHash = storedKey != null ? storedKey.hashCode() : 0;
        Storage newNode = makeNode(storedKeyHash, storedKey, valueAtKeyIndex(keyIndex), newKeyHash, newKey, newValue, shift + LEVEL_BITS);
        // Where the new child goes in the current buffer; in the new buffer it is one pair earlier.
        int nodeIndex = nodeIndex(positionMask) + 1;
        int newNodeIndex = nodeIndex - ENTRY_SIZE;
        Object[] old = this.buffer;
        Object[] newBuffer = new Object[old.length - ENTRY_SIZE + 1];
        System.arraycopy(old, 0, newBuffer, 0, keyIndex);
        System.arraycopy(old, keyIndex + ENTRY_SIZE, newBuffer, keyIndex, nodeIndex - keyIndex - ENTRY_SIZE);
        newBuffer[newNodeIndex] = newNode;
        System.arraycopy(old, nodeIndex, newBuffer, newNodeIndex + 1, old.length - nodeIndex);
        return new Storage(this.dataMap ^ positionMask, this.nodeMap | positionMask, newBuffer);
    }

    private static Storage makeNode(int keyHash1, Object key1, Object value1, int keyHash2, Object key2, Object value2, int shift) {
        if (shift > MAX_SHIFT) {
            return new Storage(0, 0, new Object[]{key1, value1, key2, value2});
        }
        int setBit1 = indexSegment(keyHash1, shift);
        int setBit2 = indexSegment(keyHash2, shift);
        if (setBit1 != setBit2) {
            Object[] nodeBuffer = setBit1 < setBit2
                    ? new Object[]{key1, value1, key2, value2}
                    : new Object[]{key2, value2, key1, value1};
            return new Storage((1 << setBit1) | (1 << setBit2), 0, nodeBuffer);
        }
        Storage node = makeNode(keyHash1, key1, value1, keyHash2, key2, value2, shift + LEVEL_BITS);
        return new Storage(0, 1 << setBit1, new Object[]{node});
    }

    private static Object[] insertEntry(Object[] buffer, int keyIndex, Object key, Object value) {
        Object[] newBuffer = new Object[buffer.length + ENTRY_SIZE];
        System.arraycopy(buffer, 0, newBuffer, 0, keyIndex);
        System.arraycopy(buffer, keyIndex, newBuffer, keyIndex + ENTRY_SIZE, buffer.length - keyIndex);
        newBuffer[keyIndex] = key;
        newBuffer[keyIndex + 1] = value;
        return newBuffer;
    }

    /**
     * The node without key: this same node when the key is absent, null when the key was all the
     * node held, else a new node along the changed path (a child left with one entry stays a
     * child). ViewUtils2.removeKey takes keys out so.
     */
    public final Storage remove(int keyHash, int shift, Object key) {
        int positionMask = 1 << indexSegment(keyHash, shift);
        if (hasEntryAt(positionMask)) {
            int keyIndex = entryKeyIndex(positionMask);
            if (!Checks.equalsNullSafe(key, keyAtIndex(keyIndex))) {
                return this;
            }
            if (this.buffer.length == ENTRY_SIZE) {
                return null;
            }
            return new Storage(this.dataMap ^ positionMask, this.nodeMap, removeFromBuffer(this.buffer, keyIndex, ENTRY_SIZE));
        }
        if (hasNodeAt(positionMask)) {
            int nodeIndex = nodeIndex(positionMask);
            Storage target = nodeAtIndex(nodeIndex);
            Storage newNode = shift == MAX_SHIFT ? target.collisionRemove(key) : target.remove(keyHash, shift + LEVEL_BITS, key);
            if (newNode == target) {
                return this;
            }
            if (newNode != null) {
                return updateNodeAtIndex(nodeIndex, newNode);
            }
            if (this.buffer.length == 1) {
                return null;
            }
            return new Storage(this.dataMap, this.nodeMap ^ positionMask, removeFromBuffer(this.buffer, nodeIndex, 1));
        }
        return this;
    }

    private Storage collisionRemove(Object key) {
        int keyIndex = collisionKeyIndex(key);
        if (keyIndex == -1) {
            return this;
        }
        if (this.buffer.length == ENTRY_SIZE) {
            return null;
        }
        return new Storage(0, 0, removeFromBuffer(this.buffer, keyIndex, ENTRY_SIZE));
    }

    private static Object[] removeFromBuffer(Object[] buffer, int index, int count) {
        Object[] newBuffer = new Object[buffer.length - count];
        System.arraycopy(buffer, 0, newBuffer, 0, index);
        System.arraycopy(buffer, index + count, newBuffer, index, buffer.length - index - count);
        return newBuffer;
    }
}
