package unnamed;

/**
 * A cursor that reads the groups of a slot table (Compose's SlotReader), as the tree's copy of the
 * Compose runtime reads it. The app's composables run on the served Compose runtime, so this copy
 * declares only what its callers use.
 */
public abstract class GroupReader {
    /**
     * The group records, 5 ints each: key, flags, parent, size and data anchor.
     */
    public int[] groups;
    public GroupTable table;

    public final int keyAt(int group) {
        return this.groups[group * 5];
    }

    public final int parentOf(int group) {
        return this.groups[group * 5 + 2];
    }

    public final boolean hasObjectKey(int group) {
        return (this.groups[group * 5 + 1] & 0x20000000) != 0;
    }

    public final boolean hasAux(int group) {
        return (this.groups[group * 5 + 1] & 0x10000000) != 0;
    }

    public final boolean containsMark(int group) {
        return (this.groups[group * 5 + 1] & 0x04000000) != 0;
    }

    public abstract Object objectKeyOf(int[] groups, int group);

    public abstract Object anchorAt(int group);

    /**
     * The slot at the index among the group's own slots.
     */
    public abstract Object slotAt(int group, int index);
}
