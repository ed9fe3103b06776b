package unnamed;

/**
 * Moves count nodes of the current node from one index to another (Compose's MoveNode): the ints
 * are from, to and count.
 */
public final class ThreeIntSequence extends IndexedProcessingStep {
    public static final ThreeIntSequence DEFAULT;

    @Override
    public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
        tags.recordMove3(
            context.intAt(0),
            context.intAt(1),
            context.intAt(2)
        );
    }

    static {
        // Shared instance that passes 3, 0 and 2 to the base action.
        DEFAULT = new ThreeIntSequence(3, 0, 2);
    }

    public ThreeIntSequence(int index1, int index2, int index3) {
        super(index1, index2, index3);
    }
}
