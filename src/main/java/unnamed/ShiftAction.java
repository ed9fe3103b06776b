/*
 * Reads a target from object slot 1 and a subject from slot 0 of the buffer. Between beginInsert
 * and endInsert it then has the sink move from the target at the index the target reports for that
 * subject.
 */
package unnamed;

public final class ShiftAction extends IndexedProcessingStep {
    /**
     * The shared instance declares 0 ints and 2 objects, matching the two object slots execute
     * reads.
     */
    public static final ShiftAction INSTANCE = new ShiftAction(0, 2, 1);

    public ShiftAction(final int ints, final int objects, final int id) {
        super(ints, objects, id);
    }

    @Override
    public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
        final ActionTarget target = (ActionTarget) buffer.objectAt(1);
        final ActionSubject subject = (ActionSubject) buffer.objectAt(0);
        sink.beginInsert();
        sink.moveFrom(target, target.anchorIndex(subject));
        sink.endInsert();
    }
}
