/*
 * One iterator serves three kinds of source. Kind 0 yields an IndexedMap's keys, kind 1 yields its
 * values, and any other kind reads an ArraySet's values array. It walks index from 0 up to size.
 * size is fixed when the iterator is built and is lowered only by the iterator's own remove.
 */
package unnamed;

import java.util.Iterator;

public final class CollectionIterator implements Iterator, ReadOnlyCollection {
    public Object source;
    public int index;
    public int size;
    public boolean canRemove;
    public  int kind;

    public CollectionIterator(IndexedMap map, int kind) {
        this(map.size());
        source = map;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        // Calling next() past the end goes to throwEmptyNoSuchElement.
        if (!hasNext()) {
            Checks.throwEmptyNoSuchElement();
            return null;
        }
        int i = this.index;
        Object element;

        int kind = this.kind;
        switch (kind) {
            case 0: {
                IndexedMap indexedMap = (IndexedMap) source;
                element = indexedMap.keyAt(i);
                break;
            }
            case 1: {
                IndexedMap indexedMap = (IndexedMap) source;
                element = indexedMap.valueAt(i);
                break;
            }
            default:
                ArraySet indexedSet = (ArraySet) source;
                element = indexedSet.values[i];
                break;
        }
        this.index++;
        this.canRemove = true;
        return element;
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            ThrowHelpers.throwIllegalState("Call next() before removing an element.");
            return;
        }
        //remove element after last index that was returned
        this.index--;
        int kind = this.kind;
        switch (kind) {
            case 0 :
                ((IndexedMap) this.source).removeAt(this.index);
                break;
            case 1 :
                ((IndexedMap) this.source).removeAt(this.index);
                break;
            default:
                ((ArraySet) this.source).removeAt(this.index);
                break;
        }

        this.size--;
        // canRemove is cleared so that a second remove without a next() in between is refused.
        this.canRemove = false;
    }

    public CollectionIterator(ArraySet set) {
        this(set.size);
        kind = 2;
        source = set;
    }

    /**
     * This constructor sets only size. kind stays 0 and source stays null until the other
     * constructors assign them.
     */
    public CollectionIterator(int size) {
        this.size = size;
    }
}
