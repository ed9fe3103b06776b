/*
 * A shared processing step that passes the ring buffer's object at index 0 to the sink's aux
 * update. The three constructor numbers go straight to the base step.
 */
package unnamed;

public final class ClickAction extends IndexedProcessingStep {
    public static final ClickAction INSTANCE = new ClickAction(0, 1, 1);

    public ClickAction(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(ObjectRingBuffer objectRingBuffer, ActionTags actionTags, ActionSink actionSink, LayoutParamsHolder actionState, ActionEvent actionEvent) {
        actionSink.updateAux(objectRingBuffer.objectAt(0));
    }
}
