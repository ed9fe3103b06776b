package unnamed;

/**
 * A recorded list of composition changes (Compose's ChangeList): the operations in a
 * CommandQueue, applied later in one go. The ApplyChangeList operation applies a
 * nested change list, e.g. the changes recorded for moved movable content.
 */
public final class ChangeList {
    public final CommandQueue operations = new CommandQueue();

    public final boolean isEmpty() {
        return this.operations.isEmpty();
    }

    public final void clear() {
        this.operations.clear();
    }

    /** Runs every recorded operation against the applier, slots and remember manager, then empties the list. */
    public final void apply(ActionTags applier, ActionSink slots, LayoutParamsHolder rememberManager, ActionEvent errorContext) {
        this.operations.execute(applier, slots, rememberManager, errorContext);
    }
}
