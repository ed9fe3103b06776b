package unnamed;

import java.util.AbstractMap;
import java.util.Set;

/**
 * The mutable builder over the persistent hash trie (kotlinx.collections.immutable's
 * PersistentHashMapBuilder, in Compose's copy): root is the current trie, size the entry count,
 * and modCount changes with every change of size, so the iterators (HashMapKeyIterator) can tell
 * a structural change made outside them. Trie nodes are never changed in place: a write puts new
 * nodes along the changed path into root, and an iterator that writes re-locates itself from root.
 */
public final class MapStorage extends AbstractMap {
    public Storage root;
    public int size;
    public int modCount;

    /**
     * A builder starts from the trie and size of a persistent map.
     */
    public MapStorage(ItemMap map) {
        this.root = map.root;
        this.size = map.size;
    }

    private void setSize(int size) {
        this.size = size;
        this.modCount++;
    }

    private static int hashOf(Object key) {
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public final Set entrySet() {
        return new MapViewSet(0, this);
    }

    @Override
    public final Set keySet() {
        return new MapViewSet(1, this);
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.root.containsKey(hashOf(key), 0, key);
    }

    @Override
    public final Object get(Object key) {
        return this.root.get(hashOf(key), 0, key);
    }

    /**
     * Returns the value the key held before, or null.
     */
    @Override
    public final Object put(Object key, Object value) {
        int keyHash = hashOf(key);
        Object previous = this.root.get(keyHash, 0, key);
        PooledBuffer result = this.root.put(key, keyHash, 0, value);
        if (result != null) {
            this.root = (Storage) result.storage;
            if (result.count != 0) {
                setSize(this.size + result.count);
            }
        }
        return previous;
    }

    /**
     * Returns the value the key held, or null when it was absent.
     */
    @Override
    public final Object remove(Object key) {
        int keyHash = hashOf(key);
        if (!this.root.containsKey(keyHash, 0, key)) {
            return null;
        }
        Object previous = this.root.get(keyHash, 0, key);
        Storage newRoot = remove(this.root, keyHash, key, false, null, 0);
        this.root = newRoot != null ? newRoot : Storage.EMPTY;
        setSize(this.size - 1);
        return previous;
    }

    /**
     * Removes the key only while it maps to value; returns whether it did.
     */
    @Override
    public final boolean remove(Object key, Object value) {
        int keyHash = hashOf(key);
        if (!this.root.containsKey(keyHash, 0, key) || !Checks.equalsNullSafe(value, this.root.get(keyHash, 0, key))) {
            return false;
        }
        Storage newRoot = remove(this.root, keyHash, key, true, value, 0);
        this.root = newRoot != null ? newRoot : Storage.EMPTY;
        setSize(this.size - 1);
        return true;
    }

    @Override
    public final void clear() {
        this.root = Storage.EMPTY;
        setSize(0);
    }

    /**
     * The node without the key (and, when matchValue, only while it maps to value): the same node
     * when nothing matched, null when the node is left empty.
     */
    private static Storage remove(Storage node, int keyHash, Object key, boolean matchValue, Object value, int shift) {
        int positionMask = 1 << Storage.indexSegment(keyHash, shift);
        if (node.hasEntryAt(positionMask)) {
            int keyIndex = node.entryKeyIndex(positionMask);
            if (Checks.equalsNullSafe(key, node.keyAtIndex(keyIndex))
                    && (!matchValue || Checks.equalsNullSafe(value, node.valueAtKeyIndex(keyIndex)))) {
                if (node.buffer.length == Storage.ENTRY_SIZE) {
                    return null;
                }
                return new Storage(node.dataMap ^ positionMask, node.nodeMap, removeEntryAtIndex(node.buffer, keyIndex));
            }
            return node;
        }
        if (node.hasNodeAt(positionMask)) {
            int nodeIndex = node.nodeIndex(positionMask);
            Storage target = node.nodeAtIndex(nodeIndex);
            Storage newNode = shift == Storage.MAX_SHIFT
                    ? collisionRemove(target, key, matchValue, value)
                    : remove(target, keyHash, key, matchValue, value, shift + Storage.LEVEL_BITS);
            if (newNode == null) {
                if (node.buffer.length == 1) {
                    return null;
                }
                return new Storage(node.dataMap, node.nodeMap ^ positionMask, removeNodeAtIndex(node.buffer, nodeIndex));
            }
            if (newNode != target) {
                return updateNodeAtIndex(node, nodeIndex, positionMask, newNode);
            }
        }
        return node;
    }

    private static Storage collisionRemove(Storage node, Object key, boolean matchValue, Object value) {
        for (int i = 0; i < node.buffer.length; i += Storage.ENTRY_SIZE) {
            if (Checks.equalsNullSafe(key, node.keyAtIndex(i))
                    && (!matchValue || Checks.equalsNullSafe(value, node.valueAtKeyIndex(i)))) {
                if (node.buffer.length == Storage.ENTRY_SIZE) {
                    return null;
                }
                return new Storage(0, 0, removeEntryAtIndex(node.buffer, i));
            }
        }
        return node;
    }

    /**
     * A child left with a single entry and no children is pulled up into this node as an entry.
     */
    private static Storage updateNodeAtIndex(Storage node, int nodeIndex, int positionMask, Storage newNode) {
        Object[] newNodeBuffer = newNode.buffer;
        if (newNodeBuffer.length == Storage.ENTRY_SIZE && newNode.nodeMap == 0) {
            if (node.buffer.length == 1) {
                return new Storage(node.nodeMap, 0, newNodeBuffer);
            }
            int keyIndex = node.entryKeyIndex(positionMask);
            Object[] old = node.buffer;
            Object[] newBuffer = new Object[old.length + 1];
            System.arraycopy(old, 0, newBuffer, 0, keyIndex);
            System.arraycopy(old, keyIndex, newBuffer, keyIndex + Storage.ENTRY_SIZE, nodeIndex - keyIndex);
            System.arraycopy(old, nodeIndex + 1, newBuffer, nodeIndex + Storage.ENTRY_SIZE, old.length - nodeIndex - 1);
            newBuffer[keyIndex] = newNodeBuffer[0];
            newBuffer[keyIndex + 1] = newNodeBuffer[1];
            return new Storage(node.dataMap ^ positionMask, node.nodeMap ^ positionMask, newBuffer);
        }
        Object[] newBuffer = node.buffer.clone();
        newBuffer[nodeIndex] = newNode;
        return new Storage(node.dataMap, node.nodeMap, newBuffer);
    }

    private static Object[] removeEntryAtIndex(Object[] buffer, int keyIndex) {
        Object[] newBuffer = new Object[buffer.length - Storage.ENTRY_SIZE];
        System.arraycopy(buffer, 0, newBuffer, 0, keyIndex);
        System.arraycopy(buffer, keyIndex + Storage.ENTRY_SIZE, newBuffer, keyIndex, buffer.length - keyIndex - Storage.ENTRY_SIZE);
        return newBuffer;
    }

    private static Object[] removeNodeAtIndex(Object[] buffer, int nodeIndex) {
        Object[] newBuffer = new Object[buffer.length - 1];
        System.arraycopy(buffer, 0, newBuffer, 0, nodeIndex);
        System.arraycopy(buffer, nodeIndex + 1, newBuffer, nodeIndex, buffer.length - nodeIndex - 1);
        return newBuffer;
    }
}
