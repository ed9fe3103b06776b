package unnamed;

public final class RevealStep extends IndexedProcessingStep {
    public static final RevealStep INSTANCE = new RevealStep(0, 0, 3);

    @Override
    public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent e) {
        // Defers the work by queueing a handler on the sink rather than acting inside this step.
        sink.enqueue(sink.queue, new StateHandler(4, state, sink));
    }

    public RevealStep(int first, int second, int third) {
        super(first, second, third);
    }
}
