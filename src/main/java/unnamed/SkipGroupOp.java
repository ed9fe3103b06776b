/*
 * A processing step that reads a count from the buffer's first int slot and pops that many values
 * from the tags; a count of zero or less pops nothing.
 */
package unnamed;

public final class SkipGroupOp extends IndexedProcessingStep {
    public static final SkipGroupOp Instance = new SkipGroupOp(1, 0, 2);

    @Override
    public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink writer, LayoutParamsHolder state, ActionEvent observer) {
        int skipGroup = buffer.intAt(0);
        for (int i = 0; i < skipGroup; i++) {
            tags.popValue();
        }
    }

    public SkipGroupOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
