package unnamed;

/**
 * The slot table of the tree's Compose runtime copy (Compose's SlotTable): groups holds 5 ints per
 * group (key, flags, parent anchor, size, data anchor), slots the groups' values; version changes
 * with every write, locked is set while a writer is open. The app's composables run on the served
 * Compose runtime, so this copy declares only what its callers use; opening a writer is left to
 * the implementation that holds the slot writer.
 */
public abstract class ActionTarget {
    public int[] groups = new int[0];
    public int groupCount;
    public Object[] slots = new Object[0];
    public int slotsSize;
    public int version;
    public boolean locked;
    public java.util.ArrayList anchors = new java.util.ArrayList();

    /**
     * Opens the table for writing (Compose's openWriter); the writer must be closed again.
     */
    public abstract ActionSink getSink();

    /**
     * Opens the table for reading (Compose's openReader); the cursor must be closed again.
     */
    public abstract SlotCursor openCursor();

    /**
     * The group index that the anchor points at; the table must not be open for writing and the
     * anchor must be valid.
     */
    public final int anchorIndex(ActionSubject anchor) {
        if (this.locked) {
            Checks.fail("Use active SlotWriter to determine anchor location instead");
        }
        if (!anchor.isValid()) {
            Checks.fail("Anchor refers to a group that was removed");
        }
        return anchor.location;
    }

    /**
     * Fails when group is not a group index of this table.
     */
    public final void validateGroup(int group) {
        if (group < 0 || group >= this.groupCount) {
            throw new IndexOutOfBoundsException("Index " + group + " is out of range 0.." + (this.groupCount - 1));
        }
    }
}
