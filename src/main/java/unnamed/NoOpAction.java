/*
 * Processing step whose only effect is the ensureStarted(0) call on the sink; one shared INSTANCE
 * is built with the values 0, 0 and 3.
 */
package unnamed;

public final class NoOpAction extends IndexedProcessingStep {
    public static final NoOpAction INSTANCE = new NoOpAction(0, 0, 3);

    @Override
    public final void execute(ObjectRingBuffer actionContext, ActionTags actionTags, ActionSink actionSink, LayoutParamsHolder actionState, ActionEvent actionEvent) {
        // Makes sure the root group is started (Compose's EnsureRootGroupStarted).
        actionSink.ensureStarted(0);
    }

    public NoOpAction(int i, int layer, int flags) {
        super(i, layer, flags);
    }
}
