package unnamed;

/**
 * Holds one non-null value read from a DragonBones table (a table, frame or transform), so that
 * an absent value can be passed on as a null entry.
 */
public final class ItemEntry {
    public final Object value;

    public ItemEntry(Object value) {
        this.value = value;
    }
}
