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

    /**
     * Moves the group at index of table, with its slots and anchors, into this writer at the
     * current position; returns the moved anchors.
     */
    public abstract java.util.List moveFrom(ActionTarget table, int index);

    /**
     * The slot gap: where it starts, how long it is, and the group whose slots it follows.
     */
    public int slotsGapStart;
    public int slotsGapLen;
    public int slotsGapOwner;
    /**
     * The anchors of the table, ordered by location.
     */
    public java.util.ArrayList anchors = new java.util.ArrayList();

    /**
     * The number of groups, the gap left out.
     */
    public int size() {
        return getCapacity() - this.groupGapLen;
    }

    /**
     * A data index as it is stored in a group record: indexes after the slot gap are kept negative,
     * counted back from the end, so they survive moves of the gap (Compose's dataIndexToDataAnchor).
     */
    public static int dataIndexToDataAnchor(int index, int gapStart, int gapLen, int capacity) {
        return index > gapStart ? -((capacity - gapLen) - index + 1) : index;
    }

    /**
     * Moves the slot gap to index, the slots of group.
     */
    public abstract void moveSlotGapTo(int index, int group);

    /**
     * Moves the group gap to index.
     */
    public abstract void moveGroupGapTo(int index);

    /**
     * Removes len groups from start; true when anchors were removed with them.
     */
    public abstract boolean removeGroups(int start, int len);

    /**
     * Sets the parent anchors of the children of parent from firstChild up to endGroup (Compose's
     * fixParentAnchorsFor).
     */
    public abstract void restorePosition(int parent, int endGroup, int firstChild);

    /**
     * Tells the remember manager that the values of the current group leave the composition while
     * the group stays in the table (Compose's SlotWriter.deactivateCurrentGroup).
     */
    public abstract void deactivateCurrentGroup(LayoutParamsHolder rememberManager);

    /**
     * Releases the values of the current group and the groups in it, then removes the group
     * (Compose's SlotWriter.removeCurrentGroup).
     */
    public abstract void removeCurrentGroup(LayoutParamsHolder rememberManager);

    /**
     * Whether the group at index lies inside group (Compose's indexInGroup).
     */
    public abstract boolean indexInGroup(int index, int group);

    /**
     * Whether the group at index lies inside the current parent (Compose's indexInParent).
     */
    public abstract boolean indexInParent(int index);

    /**
     * The number of groups in the group at index, itself included.
     */
    public abstract int groupSize(int index);

    /**
     * Enters the current group (Compose's startGroup for an existing group).
     */
    public abstract void startGroup();

    /**
     * Skips the current group and returns the number of nodes it holds (Compose's skipGroup).
     */
    public abstract int skipGroup();

    /**
     * The source information recorded per anchor (Compose's sourceInformationMap), or null when
     * none is collected.
     */
    public java.util.HashMap sourceInformationMap;

    /**
     * The group index of an anchor in this table: a negative location counts back from the size
     * (Compose's SlotWriter.anchorIndex).
     */
    public final int anchorIndex(ActionSubject anchor) {
        return anchor.toIndexFor(this);
    }

    /**
     * Opens room for size groups in front of the current group, as children of the parent
     * (Compose's SlotWriter.insertGroups): the group gap moves to the current group and grows to
     * at least size records (doubling, 32 at least); the new records take the data anchor of the
     * group after them.
     */
    public void insertGroups(int size) {
        if (size <= 0) {
            return;
        }
        int group = this.currentGroup;
        moveGroupGapTo(group);
        int gapStart = this.groupGapStart;
        int gapLen = this.groupGapLen;
        int oldCapacity = this.groups.length / 5;
        int oldSize = oldCapacity - gapLen;
        if (gapLen < size) {
            int newCapacity = Math.max(Math.max(oldCapacity * 2, oldSize + size), 32);
            int[] newGroups = new int[newCapacity * 5];
            int newGapLen = newCapacity - oldSize;
            System.arraycopy(this.groups, 0, newGroups, 0, gapStart * 5);
            System.arraycopy(this.groups, (gapStart + gapLen) * 5, newGroups, (gapStart + newGapLen) * 5, (oldCapacity - gapStart - gapLen) * 5);
            this.groups = newGroups;
            gapLen = newGapLen;
        }
        if (this.currentGroupEnd >= gapStart) {
            this.currentGroupEnd += size;
        }
        this.groupGapStart = gapStart + size;
        this.groupGapLen = gapLen - size;
        int index = oldSize > 0 ? dataIndex(this.groups, address(group + size)) : 0;
        int anchor = dataIndexToDataAnchor(index, this.slotsGapOwner < gapStart ? 0 : this.slotsGapStart, this.slotsGapLen, this.slots.length);
        for (int groupAddress = gapStart; groupAddress < gapStart + size; groupAddress++) {
            this.groups[groupAddress * 5 + 4] = anchor;
        }
        if (this.slotsGapOwner >= gapStart) {
            this.slotsGapOwner += size;
        }
    }

    /**
     * Sets the parent anchors of the children of parent, and of their children, to parent: from
     * parent + 1 up to the parent's end (the current group end while parent is the current parent).
     * A one-argument form of Compose's fixParentAnchorsFor, over restorePosition.
     */
    public void fixParentAnchorsFor(int parent) {
        int end = parent == this.parent ? this.currentGroupEnd : parent + groupSize(parent);
        restorePosition(parent, end, parent + 1);
    }

    /**
     * Queues group, if it is one (not negative), for recalculateMarks to recompute whether it
     * contains marked groups (Compose's updateContainsMark); the queue is the one that
     * recalculateMarks drains.
     */
    public abstract void updateContainsMark(int group);

    /**
     * Marks the parent group of writer (Compose's SlotWriter.markGroup with its default group): its
     * flags get the mark bit (0x08000000), and when it held no mark yet (0x04000000 clear) its
     * parent is queued for updateContainsMark.
     */
    public static void invalidate(ActionSink writer) {
        int group = writer.parent;
        int flagsIndex = writer.address(group) * 5 + 1;
        int flags = writer.groups[flagsIndex];
        if ((flags & 0x08000000) == 0) {
            writer.groups[flagsIndex] = flags | 0x08000000;
            if ((flags & 0x04000000) == 0) {
                writer.updateContainsMark(writer.parentOf(writer.groups, group));
            }
        }
    }

    /**
     * Removes the current group with its slots, drops the queued mark updates of the removed
     * groups, and takes its nodes off the node count; true when anchors were removed with it
     * (Compose's SlotWriter.removeGroup). Not while inserting.
     */
    public abstract boolean removeGroup();
}
