package unnamed;

/**
 * The slot table that a GroupReader reads (Compose's SlotTable), as the tree's copy of the Compose
 * runtime reads it; declares only what its callers use.
 */
public abstract class GroupTable {
    /**
     * The source information recorded for the group, or null.
     */
    public abstract Object sourceInfoAt(int group);
}
