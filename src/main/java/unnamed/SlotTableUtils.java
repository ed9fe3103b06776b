package unnamed;

/**
 * Static reads of the packed group table, five ints per group.
 */
public abstract class SlotTableUtils {

    /**
     * The start of a group's slots: the data anchor at offset 4 of its five fields.
     */
    public static int groupStart(int[] groups, int group) {
        return groups[group * 5 + 4];
    }
}
