package unnamed;

/**
 * An object whose value lives in snapshot state records (Compose's StateObject): its records form
 * a chain from the first one, a new record is put at the head of the chain, and when a snapshot
 * that changed it is applied over another change the object may merge the two records.
 */
public interface FrameInput {
    /** The head of this object's record chain. */
    TimedNode getFirstStateRecord();

    /** Puts record at the head of the chain; the old head becomes its next. */
    void prependStateRecord(TimedNode record);

    /**
     * The record that merges applied (the applying snapshot's) into current (the one applied since
     * previous), or null when the two cannot be merged and applying fails. The default merges
     * nothing.
     */
    default TimedNode mergeRecords(TimedNode previous, TimedNode current, TimedNode applied) {
        return null;
    }
}
