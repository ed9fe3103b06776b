package unnamed;

/**
 * The cross-axis slots of a lazy grid (PartSchedule): the size of each slot and the offset at
 * which each one starts.
 */
public final class PartSlots {
    public final int[] sizes;
    public final int[] offsets;

    public PartSlots(int[] sizes, int[] offsets) {
        this.sizes = sizes;
        this.offsets = offsets;
    }
}
