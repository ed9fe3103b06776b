/*
 * Exposes an ObjectChunkArrays as a java.util.Set, passing each call through to that store. Reads
 * go through store and writes through mutableStore, which the constructor sets to the same object,
 * so changes made through the view and through the store are seen by both. Bulk add and remove
 * report a change by comparing the store's size before and after. retainAll walks the store's
 * control words directly to find live slots.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Mutable {@link Set} view backed by an {@link ObjectChunkArrays}.
 * */
@SuppressWarnings("ALL")
public final class ObjectSetView implements MutableSetLike, Set, ReadOnlyCollection {

    public final ObjectChunkArrays store;

    public final ObjectChunkArrays mutableStore;

    public ObjectSetView(final ObjectChunkArrays object2ObjectChunkArrays) {
        this.store = object2ObjectChunkArrays;
        this.mutableStore = object2ObjectChunkArrays;
    }

    public final void clear() {
        this.mutableStore.clear();
    }

    public final int size() {
        return this.store.size;
    }

    public final boolean add(final Object element) {
        return this.mutableStore.add(element);
    }

    public final boolean addAll(final Collection elements) {
        final ObjectChunkArrays store = this.mutableStore;
        int before = store.size;
        Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            store.addElement(iterator.next());
        }
        // True when at least one new element went in; duplicates leave size unchanged. Example: at
        // size 3, adding {x, y} where x is already present ends at size 4, so the result is true.
        return before != store.size;
    }

    public final boolean contains(final Object element) {
        return this.store.contains(element);
    }

    public final boolean containsAll(final Collection elements) {
        final Iterator iterator = elements.iterator();
        while (iterator.hasNext()) {
            if (!this.store.contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (other == null || other.getClass() != ObjectSetView.class) {
            return false;
        } else {
            final ObjectSetView otherObj = (ObjectSetView) other;
            return this.store.equals(otherObj.store);
        }
    }

    public final Iterator iterator() {
        return new CombinedIterator(this);
    }

    public final boolean isEmpty() {
        return this.store.isEmpty();
    }

    public final boolean remove(final Object element) {
        return this.mutableStore.remove(element);
    }

    public final boolean removeAll(final Collection elements) {
        final ObjectChunkArrays store = this.mutableStore;
        int before = store.size;
        final Iterator iterator = ((Iterable) elements).iterator();
        while (iterator.hasNext()) {
            store.removeElement(iterator.next());
        }
        return before != store.size;
    }

    public final boolean retainAll(final Collection elements) {
        final ObjectChunkArrays store = this.mutableStore;
        final Object[] keys = store.keys;
        int before = store.size;
        final long[] control = store.control;
        // control holds one long per group of eight one-byte slot markers; the walk runs from
        // group 0 up to lastGroup.
        final int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long controlGroup = control[group];
                // Skip groups whose slots are all empty or deleted
                if ((~controlGroup << 7 & controlGroup & 0x8080808080808080L) != 0x8080808080808080L) {
                    // 8 for every group before lastGroup and 7 for lastGroup itself: group -
                    // lastGroup is negative until then, so its complement's top bit is 0, and at
                    // zero the complement is -1, whose shifted top bit is 1.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);

                    for (int slot = 0; slot < slotCount; ++slot) {
                        // A low byte below 128 marks a live slot, and the shift at the end of each
                        // pass brings the next slot's byte down. Example: group 2, slot 5 is key
                        // index 21.
                        if ((controlGroup & 255L) < 128L) {
                            int index = (group << 3) + slot;
                            if (!CollectionUtils.containsIn((Iterable) elements, keys[index])) {
                                // Each live key that elements does not contain is removed at its
                                // index.
                                store.removeAt(index);
                            }
                        }

                        controlGroup >>= 8;
                    }

                    // A short count means lastGroup has just been handled, so the walk stops.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return before != store.size;
    }

    public final Object[] toArray(final Object[] a) {
        return CollectionUtils2.toTypedArray(this, a);
    }

    public final String toString() {
        return this.store.toString();
    }

    public final int hashCode() {
        return this.store.hashCode();
    }

    public final Object[] toArray() {
        return CollectionUtils2.toArray(this);
    }
}
