/*
 * Removes the last count slots of the sink's parent group, with count taken from the first int
 * argument. Before removal, each slot is released: a Pair3 is passed to state.forgetting and a
 * RecomposeScopeImpl is released. The sink's slot cursor is then moved back over the removed
 * slots.
 */
package unnamed;

public final class RemoveSlotOperation extends IndexedProcessingStep {

    /**
     * Built with one int argument, the slot count, and no object arguments.
     */
    public static final RemoveSlotOperation INSTANCE = new RemoveSlotOperation(1, 0, 2);

    @Override
    public final void execute(ObjectRingBuffer buffer, ActionTags tags, ActionSink sink, LayoutParamsHolder state, ActionEvent event) {
        int count = buffer.intAt(0);
        int group = sink.parent;
        int slotsStart = sink.slotIndex(sink.groups, sink.address(group));
        int slotsEnd = sink.dataIndex(sink.groups, sink.address(group + 1));
        // The loop never starts before the group's first slot. For example, with slots 10 to 14
        // (end 15), a count of 3 visits 12 to 14 and a count of 8 visits 10 to 14.
        for (int index = Math.max(slotsStart, slotsEnd - count); index < slotsEnd; index++) {
            Object slot = sink.slots[sink.dataIndexToDataAddress(index)];
            if (slot instanceof Pair3) {
                state.forgetting((Pair3) slot);
            } else if (slot instanceof androidx.compose.runtime.RecomposeScopeImpl) {
                ((androidx.compose.runtime.RecomposeScopeImpl) slot).release();
            }
        }
        // The count must be positive and fit inside the group, and these checks run only after the
        // release loop.
        if (count <= 0) {
            Checks.fail("Check failed");
        }
        int currentGroup = sink.parent;
        int groupStart = sink.slotIndex(sink.groups, sink.address(currentGroup));
        int removeStart = sink.dataIndex(sink.groups, sink.address(currentGroup + 1)) - count;
        if (removeStart < groupStart) {
            Checks.fail("Check failed");
        }
        sink.removeSlots(removeStart, count, currentGroup);
        int cursor = sink.currentSlot;
        // A cursor at or after the group start moves back by count; for example, a cursor of 14
        // with a count of 3 becomes 11.
        if (cursor >= groupStart) {
            sink.currentSlot = cursor - count;
        }
    }

    public RemoveSlotOperation(int intArgs, int objectArgs, int kind) {
        super(intArgs, objectArgs, kind);
    }
}
