package unnamed;

public final class RevealStep extends IndexedProcessingStep {
    public static final RevealStep INSTANCE = new RevealStep(0, 0, 3);

    @Override
    public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent e) {
        // The current group's values leave the composition; the group stays (Compose's
        // DeactivateCurrentGroup).
        sink.deactivateCurrentGroup(state);
    }

    public RevealStep(int first, int second, int third) {
        super(first, second, third);
    }
}
