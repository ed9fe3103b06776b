package unnamed;

import java.util.AbstractMap;

/**
 * The per-level cursor of the persistent hash map's iterators (kotlinx.collections.immutable's
 * TrieNodeKeysIterator / TrieNodeValuesIterator / TrieNodeEntriesIterator, in Compose's copy):
 * kind says what next() yields at the current entry and steps over its key/value pair.
 * Kind 0: the entry (an immutable key=value Map.Entry), kind 1: the key, kind 2: the value; the
 * map's views make them so (MapViewCollection 0 entries / 1 keys, MapValuesView 2).
 */
public final class TrieNodeIterator extends NodeCursor {
    public final int kind;

    public TrieNodeIterator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object next() {
        Object[] buffer = this.buffer;
        int keyIndex = this.index;
        this.index = keyIndex + 2;
        switch (this.kind) {
            case 0:
                return new AbstractMap.SimpleImmutableEntry(buffer[keyIndex], buffer[keyIndex + 1]);
            case 1:
                return buffer[keyIndex];
            default:
                return buffer[keyIndex + 1];
        }
    }
}
