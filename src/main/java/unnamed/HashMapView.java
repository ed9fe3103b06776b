/*
 * Presents a MapBuilder's entries or its keys as a Collection that reads and writes through to the
 * same storage. Size, emptiness and clear go straight to the map. contains and remove find the key
 * with indexOf and, for entries, also compare the stored value at that index. Adding is never
 * supported. Iteration hands the map to a SnapshotIterator whose mode matches the view kind.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class HashMapView extends AbstractCollectionView {
    public final MapBuilder map;
    /**
     * 0 selects the entry view, whose elements are Map.Entry; any other value selects the key
     * view.
     */
    public final int kind;

    public HashMapView(MapBuilder hashStorage, int kind) {
        super(0);
        this.kind = kind;
        this.map = hashStorage;
    }

    @Override
    public final int getSize() {
        int k = kind;
        MapBuilder storage = map;
        switch (k) {
            case 0:
                int fieldValue = storage.size;
                return fieldValue;
            default:
                int fieldValue_ = storage.size;
                return fieldValue_;
        }
    }

    @Override
    public final boolean add(Object element) {
        int k = kind;
        switch (k) {
            case 0:
                ((Map.Entry) element).getClass();
                // In the entry view the cast first rejects a null or non-entry element; in either
                // view nothing can be added.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        int k = kind;
        // getClass() throws NullPointerException on a null collection before the unsupported
        // error.
        elements.getClass();
        switch (k) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        int k = kind;
        MapBuilder storage = map;
        switch (k) {
            case 0:
                // Clears the backing map itself, so every other view over it sees it empty too.
                storage.clear();
                return;
            default:
                storage.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        int k = kind;
        MapBuilder storage = map;
        switch (k) {
            case 0:
                boolean isEntry = element instanceof Map.Entry;
                if (!isEntry) return false;
                Map.Entry entry = (Map.Entry) element;
                Object key = entry.getKey();
                // A negative index means the key is absent.
                int idx = storage.indexOf(key);
                if (idx < 0) return false;
                Object[] vals = storage.values;
                vals.getClass();
                // Once the key is found, the value stored at that index is compared with the
                // entry's value through Checks.equalsNullSafe.
                boolean result = Checks.equalsNullSafe(vals[idx], entry.getValue());
                return result;
            default:
                // In the key view, membership is key membership.
                return storage.containsKey(element);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        int k = kind;
        switch (k) {
            case 0:
                elements.getClass();
                // The entry view hands the whole check to the map; the key view uses the inherited
                // containsAll.
                return map.containsAllEntries(elements);
            default:
                return super.containsAll(elements);
        }
    }

    @Override
    public final boolean isEmpty() {
        int k = kind;
        MapBuilder storage = map;
        switch (k) {
            case 0:
                boolean empty = storage.isEmpty();
                return empty;
            default:
                boolean empty_ = storage.isEmpty();
                return empty_;
        }
    }

    @Override
    public final Iterator iterator() {
        int k = kind;
        MapBuilder storage = map;
        switch (k) {
            case 0:
                // Mode 0 pairs with the entry view and mode 1 with the key view.
                return new SnapshotIterator(storage, 0);
            default:
                return new SnapshotIterator(storage, 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        int k = kind;
        MapBuilder storage = map;
        switch (k) {
            case 0:
                boolean isEntry = element instanceof Map.Entry;
                if (!isEntry) return false;
                Map.Entry entry = (Map.Entry) element;
                // ensureWritable runs before the lookup, so it runs even when the entry turns out
                // absent or mismatched; a non-entry returns false earlier without it.
                storage.ensureWritable();
                Object key = entry.getKey();
                int idx = storage.indexOf(key);
                if (idx < 0) return false;
                Object[] vals = storage.values;
                vals.getClass();
                boolean equal = Checks.equalsNullSafe(vals[idx], entry.getValue());
                if (!equal) return false;
                // Only a key-and-value match removes anything; for example an entry a=2 does not
                // remove key a stored with 1.
                storage.removeAt(idx);
                return true;
            default:
                storage.ensureWritable();
                int idx_ = storage.indexOf(element);
                if (idx_ < 0) return false;
                storage.removeAt(idx_);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        int k = kind;
        MapBuilder storage = map;
        elements.getClass();
        switch (k) {
            case 0:
                storage.ensureWritable();
                // The map is made writable first, then the inherited removeAll does the work over
                // this view.
                return super.removeAll(elements);
            default:
                storage.ensureWritable();
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        int k = kind;
        MapBuilder storage = map;
        elements.getClass();
        switch (k) {
            case 0:
                storage.ensureWritable();
                return super.retainAll(elements);
            default:
                storage.ensureWritable();
                return super.retainAll(elements);
        }
    }
}
