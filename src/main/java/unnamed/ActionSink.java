package unnamed;

/**
 * A cursor that writes the groups of a slot table (Compose's SlotWriter), as the tree's copy of the
 * Compose runtime reads it. The app's composables run on the served Compose runtime, so this copy
 * declares only what its callers use.
 */
public abstract class ActionSink {
    /**
     * The group that holds the current position.
     */
    public int parent;
    /**
     * The end of the parent group.
     */
    public int currentGroupEnd;

    /**
     * The group records, 5 ints each (key, flags, parent, size, data anchor), with the gap.
     */
    public int[] groups;
    public boolean closed;
    /**
     * The slot that the next write goes to.
     */
    public int currentSlot;
    /**
     * The slot offsets recorded per group, or null when none were.
     */
    public androidx.collection.MutableIntObjectMap sourceInfo;

    public abstract void skipToGroupEnd();

    /**
     * The number of groups in the table.
     */
    public abstract int groupSize();

    public abstract int parentOf(int[] groups, int group);

    /**
     * The index of the group's first slot, from its record at the address.
     */
    public abstract int dataIndex(int[] groups, int address);

    /**
     * The record address of a group index, past the gap.
     */
    public abstract int address(int group);

    public abstract int keyAt(int group);

    public abstract Object objectKeyAt(int group);

    public abstract Object sourceInfoAt(int group);

    public abstract Object anchorAt(int group);

    public abstract boolean isNode(int group);

    /**
     * Closes the parent group; its parent becomes the parent.
     */
    public abstract int endGroup();
}
