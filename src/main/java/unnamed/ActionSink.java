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

    public abstract void skipToGroupEnd();

    public abstract boolean isNode(int group);

    /**
     * Closes the parent group; its parent becomes the parent.
     */
    public abstract int endGroup();
}
