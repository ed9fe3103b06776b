package unnamed;

/**
 * A reader over a slot table: the packed group fields (five ints a group), the group and slot
 * counts, and access to a group's node or key object and to its slots.
 */
public abstract class SlotCursor {
    public int[] groups;
    public int groupsSize;
    public int slotsSize;

    public abstract boolean isGroup(int index);

    public abstract Object get(int index);

    public abstract Object getAt(int group, int index);

    public abstract void close();
}
