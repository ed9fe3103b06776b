package unnamed;

public final class ClearStep extends IndexedProcessingStep {
    public static final ClearStep INSTANCE = new ClearStep(0, 0, 3);

    @Override
    public final void execute(ObjectRingBuffer context, ActionTags tags, ActionSink entry, LayoutParamsHolder state, ActionEvent event) {
        // Reuses the current node instead of creating one (Compose's UseCurrentNode).
        tags.reuseNode();
    }

    public ClearStep(int first, int second, int third) {
        super(first, second, third);
    }
}
