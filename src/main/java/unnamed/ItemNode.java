package unnamed;

/**
 * OffsetIndex's entry for one item: its index in the list, its start offset (the sum of the sizes
 * before it) and its size; offset and size change when an entry is resized.
 */
public final class ItemNode {
    public final int index;
    public int offset;
    public int size;

    public ItemNode(int index, int offset, int size) {
        this.index = index;
        this.offset = offset;
        this.size = size;
    }
}
