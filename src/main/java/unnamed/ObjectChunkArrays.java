package unnamed;

import androidx.collection.MutableScatterSet;

/**
 * A hash set of objects in Compose's open-addressing layout (androidx.collection's
 * MutableScatterSet). The element array and the metadata words are public so that callers can
 * walk the set without an iterator: slot i holds an element when byte (i & 7) of metadata[i >> 3]
 * is below 0x80. The arrays are read under several names (elements/slots/objects/keys and
 * metadata/controls/control); they always refer to the set's current arrays, and size is the
 * number of elements.
 */
public final class ObjectChunkArrays {
    private final MutableScatterSet set;
    public Object[] elements;
    public Object[] slots;
    public Object[] objects;
    public Object[] keys;
    public long[] metadata;
    public long[] controls;
    public long[] control;
    public int size;

    public ObjectChunkArrays(int initialCapacity) {
        this.set = new MutableScatterSet(initialCapacity);
        sync();
    }

    public ObjectChunkArrays() {
        this(6);
    }

    private void sync() {
        Object[] array = this.set.elements;
        this.elements = array;
        this.slots = array;
        this.objects = array;
        this.keys = array;
        long[] words = this.set.metadata;
        this.metadata = words;
        this.controls = words;
        this.control = words;
        this.size = this.set.getSize();
    }

    public final boolean add(Object element) {
        boolean added = this.set.add(element);
        sync();
        return added;
    }

    public final void addElement(Object element) {
        add(element);
    }

    public final boolean remove(Object element) {
        boolean removed = this.set.remove(element);
        sync();
        return removed;
    }

    public final void removeElement(Object element) {
        remove(element);
    }

    /** Removes the element in slot index of the element array. */
    public final void removeAt(int index) {
        remove(this.elements[index]);
    }

    public final boolean contains(Object element) {
        return this.set.contains(element);
    }

    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    public final boolean isNotEmpty() {
        return this.set.isNotEmpty();
    }

    /** Adds every element of other (the snapshot code's merge of one modified set into another). */
    public final void merge(ObjectChunkArrays other) {
        this.set.addAll(other.set);
        sync();
    }

    /**
     * A read-only java.util.Set view of the elements (Compose's wrapIntoSet, what the snapshot
     * apply observers are given).
     */
    public final java.util.Set asSet() {
        return this.set.asSet();
    }

    public final void clear() {
        this.set.clear();
        sync();
    }
}
