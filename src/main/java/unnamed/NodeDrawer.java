/*
 * Shared step that applies the ChangeList held at ring-buffer index 0 to the tags, sink and state.
 * Index 1 may hold an IntBox offset.
 */
package unnamed;

public final class NodeDrawer extends IndexedProcessingStep {
    public static final NodeDrawer INSTANCE = new NodeDrawer(0, 2, 1);

    public NodeDrawer(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(ObjectRingBuffer objectRingBuffer, ActionTags actionTags, ActionSink actionSink, LayoutParamsHolder actionState, ActionEvent actionEvent) {
        IntBox intBox = (IntBox) objectRingBuffer.objectAt(1);
        int i = intBox != null ? intBox.value : 0;
        ChangeList changeList = (ChangeList) objectRingBuffer.objectAt(0);
        // Only a positive offset wraps the tags in an OffsetApplier. A missing box counts as 0, so
        // the tags are passed unwrapped.
        if (i > 0) {
            OffsetApplier offsetApplier = new OffsetApplier(0);
            offsetApplier.delegate = actionTags;
            offsetApplier.offset = i;
            actionTags = offsetApplier;
        }
        // The event adapter (kind 27) is built only when an event is present; otherwise null is
        // passed on.
        changeList.apply(actionTags, actionSink, actionState, actionEvent != null ? new MultiRoleAdapter(27, actionEvent, actionSink) : null);
    }
}
