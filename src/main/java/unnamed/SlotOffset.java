package unnamed;

/**
 * The offset recorded for a group's slots, added to a position counted inside the group.
 */
public final class SlotOffset {
    public final int offset;

    public SlotOffset(int offset) {
        this.offset = offset;
    }
}
