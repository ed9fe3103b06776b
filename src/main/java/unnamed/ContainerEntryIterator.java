/*
 * Walks an IndexedMap by position and returns itself from next as the Map.Entry for the current
 * position, so each step hands back the same object. The entry methods (getKey, getValue,
 * setValue, equals, hashCode) read or write the container slot at index live, and work only while
 * entryValid is true. entryValid turns on with each next and off after remove, and the entry
 * methods call the illegal-state helper when it is off. remove deletes the current slot and steps
 * index and lastIndex back so that iteration continues from that position.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ContainerEntryIterator implements Iterator, Map.Entry {
    public final IndexedMap container;
    public boolean entryValid;
    public int index;
    public int lastIndex;

    public ContainerEntryIterator(IndexedMap indexedMap) {
        this.container = indexedMap;
        // lastIndex is taken from size once here and changes only through this iterator's remove,
        // so changes made to the container by other code are not seen by hasNext.
        this.lastIndex = indexedMap.size() - 1;
        // Starting at -1 makes the first next land on position 0.
        this.index = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this.entryValid) {
            // Both key and value are compared null-safely against the live container slot, so a
            // retained reference compares against whatever the slot holds now.
            if (!(obj instanceof Map.Entry) || !Checks.equalsNullSafe(((Map.Entry) obj).getKey(), this.container.keyAt(this.index)) || !Checks.equalsNullSafe(((Map.Entry) obj).getValue(), this.container.valueAt(this.index))) {
                return false;
            }
            return true;
        }
        ThrowHelpers.throwIllegalState("This container does not support retaining Map.Entry objects");
        return false;
    }

    @Override
    public final Object getKey() {
        if (this.entryValid) {
            return this.container.keyAt(this.index);
        }
        ThrowHelpers.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final Object getValue() {
        if (this.entryValid) {
            return this.container.valueAt(this.index);
        }
        ThrowHelpers.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final boolean hasNext() {
        // With a size of 3, lastIndex is 2: next moves index to 0, 1 and 2, and then hasNext is
        // false at 2. An empty container gives lastIndex -1, so hasNext is false from the start.
        if (this.index < this.lastIndex) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.entryValid) {
            IndexedMap indexedMap = this.container;
            Object key = indexedMap.keyAt(this.index);
            int i = 0;
            Object value = indexedMap.valueAt(this.index);
            // Follows the Map.Entry hash rule: key hash XOR value hash, with null counting as 0. A
            // null key and a null value give 0.
            return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : i);
        }
        ThrowHelpers.throwIllegalState("This container does not support retaining Map.Entry objects");
        return 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.entryValid = true;
            return this;
        }
        Checks.throwEmptyNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        if (this.entryValid) {
            this.container.removeAt(this.index);
            // Example: with size 3 and index 1, remove leaves index 0 and lastIndex 1, so the next
            // call to next visits position 1 again. Clearing entryValid blocks a second remove
            // until next is called.
            this.index--;
            this.lastIndex--;
            this.entryValid = false;
            return;
        }
        Checks.throwIllegalState();
    }

    @Override
    public final Object setValue(Object obj) {
        if (this.entryValid) {
            // Writes through to the container and returns whatever setValueAt returns.
            return this.container.setValueAt(this.index, obj);
        }
        ThrowHelpers.throwIllegalState("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        // Goes through getKey and getValue, so it also fails when no entry is current.
        return getKey() + "=" + getValue();
    }
}
