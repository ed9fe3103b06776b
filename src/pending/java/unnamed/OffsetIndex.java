/*
 * Keeps keyed items laid out end to end and lets one item's size change while the offsets of the
 * others follow. The constructor gives each item an ItemNode holding its list index, its start
 * offset (the sum of the earlier sizes) and its size, stored in an IntKeyMap by the item's key.
 * resizeEntry then walks the map's slot groups and moves every entry that starts at or after the
 * resized one by the size difference. The cursor is a LazyRef built from a factory that receives
 * this index.
 */
package unnamed;

import java.util.ArrayList;

public final class OffsetIndex {

    public final ArrayList items;
    public final ArrayList entries;
    public final int startIndex;
    public final IntKeyMap entryMap;
    public final LazyRef cursor;
    public int length;

    public OffsetIndex(int i, ArrayList arrayList) {
        this.items = arrayList;
        this.startIndex = i;
        if (i < 0) {
            // A negative start index is reported through Check.fail before any entries are built.
            Check.fail("Invalid start index");
        }
        this.entries = new ArrayList();
        IntKeyMap intKeyMap = new IntKeyMap();
        int size = this.items.size();
        // each entry starts where the previous entries end
        int offset = 0;
        for (int i2 = 0; i2 < size; i2++) {
            ItemSize size2 = (ItemSize) this.items.get(i2);
            // For example, items with sizes 3, 2 and 4 get offsets 0, 3 and 5.
            intKeyMap.put(size2.key, new ItemNode(i2, offset, size2.size));
            offset += size2.size;
        }
        this.entryMap = intKeyMap;
        KeyValueMapFactory factory = new KeyValueMapFactory(this);
        this.cursor = new LazyRef(factory);
    }

    /**
     * Returns false when no entry has the key i. Otherwise it sets the new size i2 and returns
     * true, even when the size did not change and so no other entry moved.
     */
    public final boolean resizeEntry(int i, int i2) {
        HashTableBase intKeyMap = this.entryMap;
        ItemNode entry = (ItemNode) intKeyMap.get(i);
        if (entry == null) {
            return false;
        }
        int i5 = entry.offset;
        int i6 = entry.size;
        entry.size = i2;
        int i7 = i2 - i6;
        if (i7 != 0) {
            Object[] values = intKeyMap.values;
            long[] control = intKeyMap.control;
            int lastGroup = control.length - 2;
            if (lastGroup >= 0) {
                int i8 = 0;
                while (true) {
                    long j = control[i8];
                    // skip groups of eight slots that hold no entry at all
                    if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                        // Every group but the last scans 8 slots. For the last group, i8 -
                        // lastGroup is 0, ~0 >>> 31 gives 1, and so only 7 slots are scanned.
                        int i3 = 8 - (~(i8 - lastGroup) >>> 31);
                        for (int i9 = 0; i9 < i3; i9++) {
                            // Only slots whose control byte has its high bit clear are read as
                            // entries. The byte is shifted down by 8 for each slot so that the
                            // next slot's byte lands in the low position.
                            if ((j & 0xFFL) < 128L) {
                                ItemNode entry2 = (ItemNode) values[(i8 << 3) + i9];
                                // Entries that start at or after the old start of the resized
                                // entry shift by the difference. With offsets 0, 3 and 5 and the
                                // middle size going from 2 to 5, the difference is 3 and the last
                                // offset becomes 8.
                                if (entry2.offset >= i5 && entry2 != entry) {
                                    int i11 = entry2.offset + i7;
                                    // A shift that would make an offset negative leaves that
                                    // offset unchanged.
                                    if (i11 >= 0) {
                                        entry2.offset = i11;
                                    }
                                }
                            }
                            j >>= 8;
                        }
                        if (i3 != 8) {
                            break;
                        }
                    }
                    if (i8 == lastGroup) {
                        break;
                    }
                    i8++;
                }
            }
        }
        return true;
    }
}
