/*
 * Inserts one object slot at the end of a group's slot range in the sink and stores the second
 * buffered object in it, leaving the sink's slot cursor and limit on the same slots they pointed
 * at before. A Pair3 value is first handed to state.remembering. The operation requires that no
 * insertion is in progress in the sink.
 */
package unnamed;

public final class AppendSlotOperation extends IndexedProcessingStep {

    /**
     * Built with zero int arguments and two object arguments, which are the subject and the value
     * read from the buffer.
     */
    public static final AppendSlotOperation INSTANCE = new AppendSlotOperation(0, 2, 1);

    @Override
    public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
        ActionSubject actionSubject = (ActionSubject) buffer.objectAt(0);
        Object value = buffer.objectAt(1);
        if (value instanceof Pair3) {
            Pair3 pair = (Pair3) value;
            state.remembering(pair);
        }
        if (sink.insertCount != 0) {
            Checks.fail("Can only append a slot if not current inserting");
        }
        // The cursor is moved to the insertion point so the new slot is placed there, and the
        // saved values are restored afterwards.
        int savedCursor = sink.currentSlot;
        int savedLimit = sink.currentSlotEnd;
        int groupIndex = actionSubject.toIndexFor(sink);
        // The group's slots end where the next group's data begins, so the data index at the
        // address of groupIndex + 1 is the append position.
        int insertAt = sink.dataIndex(sink.groups, sink.address(groupIndex + 1));
        sink.currentSlot = insertAt;
        sink.currentSlotEnd = insertAt;
        sink.insertSlots(1, groupIndex);
        // The inserted slot shifts every later slot by one; for example, with savedCursor 7 and
        // insertAt 5 the cursor becomes 8.
        if (savedCursor >= insertAt) {
            savedCursor++;
            savedLimit++;
        }
        sink.slots[insertAt] = value;
        sink.currentSlot = savedCursor;
        sink.currentSlotEnd = savedLimit;
    }

    public AppendSlotOperation(int intArgs, int objectArgs, int kind) {
        super(intArgs, objectArgs, kind);
    }
}
