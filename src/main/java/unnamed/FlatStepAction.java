/*
 * A shared processing step that reports itself to CrashReporter with 0 and then ends the sink's
 * current group. INSTANCE is built with 0, 0 and 3.
 */
package unnamed;

public final class FlatStepAction extends IndexedProcessingStep {

    public static final FlatStepAction INSTANCE = new FlatStepAction(0, 0, 3);

    @Override
    public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
        CrashReporter.reportStep(sink, tags, 0);
        sink.endGroup();
    }

    public FlatStepAction(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
