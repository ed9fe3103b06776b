/*
 * Exposes a fixed array of ListEntry objects as a read-only random-access list whose size and get
 * read the array directly. contains, indexOf and lastIndexOf answer false or -1 for anything that
 * is not a ListEntry and pass the rest to ImmutableListBase.
 */
package unnamed;

import java.util.RandomAccess;

public final class IndexedItemList extends ImmutableListBase implements RandomAccess {
    public final ListEntry[] items;
    public final int[] table;

    public IndexedItemList(ListEntry[] entries, int[] table) {
        super(0);
        this.items = entries;
        this.table = table;
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return false;
        }
        ListEntry entry = (ListEntry) obj;
        return super.contains(entry);
    }

    @Override
    public final Object get(int i) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return this.items[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return -1;
        }
        return super.indexOf((ListEntry) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ListEntry)) {
            return -1;
        }
        return super.lastIndexOf((ListEntry) obj);
    }
}
