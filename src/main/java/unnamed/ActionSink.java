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

    /**
     * The group the writer is at.
     */
    public int currentGroup;
    /**
     * The end of the current group's slots.
     */
    public int currentSlotEnd;
    /**
     * The depth of nested inserts; 0 when not inserting.
     */
    public int insertCount;
    /**
     * The slot values, with the slot gap.
     */
    public Object[] slots;
    public int groupGapStart;
    public int groupGapLen;
    /**
     * The number of nodes in the current group.
     */
    public int nodeCount;

    /**
     * The number of group records that the groups array holds, gap included.
     */
    public int getCapacity() {
        return this.groups.length / 5;
    }

    /**
     * Starts the groups from the current parent down to the group at index, if not started yet.
     */
    public abstract void ensureStarted(int index);

    /**
     * Sets the auxiliary data of the group being inserted.
     */
    public abstract void updateAux(Object data);

    /**
     * Moves the slot cursor by amount slots.
     */
    public abstract void advanceBy(int amount);

    public abstract void beginInsert();

    public abstract int endInsert();

    /**
     * Closes the writer; normalClose is false when writing failed.
     */
    public abstract void close(boolean normalClose);

    public abstract void updateNode(int group, Object node);

    /**
     * The node of the group at index.
     */
    public abstract Object node(int index);

    /**
     * Replaces the slot at index of the group and returns the value it held.
     */
    public abstract Object set(int group, int index, Object value);

    /**
     * Opens size slots at the slot cursor, in group.
     */
    public abstract void insertSlots(int size, int group);

    public abstract void removeSlots(int start, int len, int group);

    /**
     * The index of the group's first slot after its node, key and aux slots, from its record at
     * the address.
     */
    public abstract int slotIndex(int[] groups, int address);

    /**
     * The address in slots of a slot index, past the slot gap.
     */
    public abstract int dataIndexToDataAddress(int dataIndex);

    /**
     * Recomputes the marks of the groups whose mark state changed.
     */
    public abstract void recalculateMarks();
}
