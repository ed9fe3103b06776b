package unnamed;

public final class ItemPool {
    public static final ItemPool empty = new ItemPool();
    public static final ItemPool unset = new ItemPool();
    public static final ItemPool defaultInstance = new ItemPool();
    /**
     * Each pool's storage starts with room for 16 entries.
     */
    public final ObjectArrayList2 items;

    public ItemPool() {
        this(16);
    }

    /**
     * A pool whose storage starts with room for the given number of entries.
     */
    public ItemPool(int capacity) {
        // element type PoolEntry exists nowhere in the tree; the vector only needs its backing array
        this.items = new ObjectArrayList2(new Object[capacity]);
    }
}
