/*
 * A processing step whose execute advances the action sink by the integer in slot 0 of the ring
 * buffer. DEFAULT is a shared instance built with (1, 0, 2).
 */
package unnamed;

public final class ZeroSizeCollector extends IndexedProcessingStep {
    public static final ZeroSizeCollector DEFAULT = new ZeroSizeCollector(1, 0, 2);

    public ZeroSizeCollector(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(ObjectRingBuffer objectRingBuffer, ActionTags actionTags, ActionSink actionSink, LayoutParamsHolder layoutParamsHolder, ActionEvent actionEvent) {
        actionSink.advanceBy(objectRingBuffer.intAt(0));
    }
}
