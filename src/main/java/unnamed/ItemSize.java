package unnamed;

/**
 * One item that OffsetIndex lays out in list order: its key and its size (the number of slots it
 * takes).
 */
public final class ItemSize {
    public final int key;
    public final int size;

    public ItemSize(int key, int size) {
        this.key = key;
        this.size = size;
    }
}
