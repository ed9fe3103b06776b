package unnamed;

/**
 * Appends each element of the array in slot 0 as a separate value.
 */
public final class ObjectArrayAppender extends IndexedProcessingStep {
    /**
     * Shared instance; the constructor arguments go to IndexedProcessingStep unchanged.
     */
    public static final ObjectArrayAppender INSTANCE = new ObjectArrayAppender(0, 1, 1);

    @Override
    public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink sink, LayoutParamsHolder layout, ActionEvent options) {
        // Slot 0 must hold an Object[]; a null array throws.
        Object[] array = (Object[]) buffer.objectAt(0);
        for (Object obj : array) {
            tags.pushValue(obj);
        }
    }

    public ObjectArrayAppender(int first, int second, int third) {
        super(first, second, third);
    }
}
