/*
 * A set view over a MapStorage: kind 0 shows the map's entries, and any other kind shows its keys.
 * Size, clear, contains, removal and iteration all act directly on the live map, so changes made
 * through the view change the map and changes to the map show in the view. Adding throws
 * UnsupportedOperationException for both kinds.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSetBase {

    public final MapStorage map;
    public final int kind;

    public MapViewSet(int kind, MapStorage map) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public int getSize() {
        // Both kinds report the map's entry count, because each entry has exactly one key.
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public boolean add(Object element) {
        // In kind 0 the entry cast runs first, so a non-entry element throws ClassCastException
        // before the UnsupportedOperationException is reached.
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry<?, ?>) element;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                break;
            default:
                this.map.clear();
                break;
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // A non-entry is never contained. If the key's mapped value is non-null, it must
                // equal the entry's value. If the lookup gives null, the entry matches only when
                // its own value is null and the key is present, which separates a key mapped to
                // null from a missing key.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry<?, ?>) element;
                    Object key = entry.getKey();
                    MapStorage map = this.map;
                    Object obj = map.get(key);
                    if (obj != null) {
                        return obj.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(element);
        }
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new DualSourceIterator(this.map);
            default:
                return new TrackGroup(this.map, new NodeCursor[]{new TrieNodeIterator(1), new TrieNodeIterator(1), new TrieNodeIterator(1), new TrieNodeIterator(1), new TrieNodeIterator(1), new TrieNodeIterator(1), new TrieNodeIterator(1), new TrieNodeIterator(1)});
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                if (!(element instanceof Map.Entry)) {
                    return false;
                } else {
                    // Removes the entry only when its key maps to that value, using the
                    // two-argument remove, and returns that call's result.
                    return this.map.remove(((Map.Entry) element).getKey(), ((Map.Entry) element).getValue());
                }
            default:
                MapStorage map = this.map;
                // The presence check alone decides the return value, so a key mapped to null is
                // still removed and reported as true.
                if (!(map.containsKey(element))) {
                    return false;
                } else {
                    map.remove(element);
                    return true;
                }
        }
    }

}
