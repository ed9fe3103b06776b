/*
 * Moves a later sibling group in a slot table up to the current group's position, carrying along
 * its data slots and anchors. Each group takes five ints in the groups array: field 3 is its size
 * in groups, which serves as the step to its next sibling, and field 4 encodes its data anchor.
 * The move copies the group's records and slots to the current position, rewrites their data
 * anchors, moves the anchors that pointed into the group, and then deletes the old copy. The
 * shared instance reads one int operand, the sibling offset.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupMover extends IndexedProcessingStep {

    public static final GroupMover instance = new GroupMover(1, 0, 2);

    public GroupMover(int intCount, int objectCount, int flags) {
        super(intCount, objectCount, flags);
    }

    @Override
    public void execute(ObjectRingBuffer operations, ActionTags error, ActionSink slots, LayoutParamsHolder rememberManager, ActionEvent composition) {
        int offset = operations.intAt(0);
        // Moving while an insert is open is rejected, as is a negative offset. An offset of 0
        // means the group is already in place, and nothing happens.
        if (slots.insertCount != 0) {
            Checks.fail("Cannot move a group while inserting");
        }
        if (offset < 0) {
            Checks.fail("Parameter offset is out of bounds");
        }
        if (offset != 0) {
            int current = slots.currentGroup;
            int parent = slots.parent;
            int currentEnd = slots.currentGroupEnd;
            int groupIndex = current;
            int[] groups;
            // skip forward over `offset` sibling groups to find the group to move
            while (true) {
                groups = slots.groups;
                if (offset <= 0) {
                    break;
                }
                // For example, current = 10 and the sibling at 10 has size 3: an offset of 1 lands
                // on group 13. Passing currentGroupEnd means there are fewer siblings than the
                // offset.
                groupIndex += groups[slots.address(groupIndex) * 5 + 3];
                if (groupIndex > currentEnd) {
                    Checks.fail("Parameter offset is out of bounds");
                }
                offset--;
            }
            // The moved group's data range runs from its own data index up to that of the group
            // right after it, so slotCount is the number of slots it owns.
            int moveLen = groups[slots.address(groupIndex) * 5 + 3];
            int destSlot = slots.dataIndex(slots.groups, slots.address(slots.currentGroup));
            int startSlot = slots.dataIndex(slots.groups, slots.address(groupIndex));
            int[] groupsBefore = slots.groups;
            int movedIndex = groupIndex + moveLen;
            int endSlot = slots.dataIndex(groupsBefore, slots.address(movedIndex));
            int slotCount = endSlot - startSlot;
            // Gaps for slotCount slots and moveLen groups are prepared at the current position.
            // The source then sits moveLen groups and slotCount slots further on, which is why
            // movedIndex and the copy sources add those amounts.
            slots.moveSlotGapTo(slotCount, Math.max(slots.currentGroup - 1, 0));
            slots.moveGroupGapTo(moveLen);
            int[] movedGroups = slots.groups;
            int sourceAddress = slots.address(movedIndex) * 5;
            // The copied group records land where the current group was, and the original records
            // stay in place until removeGroups.
            ArrayUtil.copyInto(slots.address(current) * 5, sourceAddress, movedGroups, movedGroups, moveLen * 5 + sourceAddress);
            if (slotCount > 0) {
                Object[] slotArray = slots.slots;
                int from = slots.dataIndexToDataAddress(startSlot + slotCount);
                System.arraycopy(slotArray, from, slotArray, destSlot, slots.dataIndexToDataAddress(endSlot + slotCount) - from);
            }
            int movedSlotStart = startSlot + slotCount;
            // Data indexes in the copied records still point at the old slot positions; dataDelta
            // is how far they must be pulled back.
            int dataDelta = movedSlotStart - destSlot;
            int gapStart = slots.slotsGapStart;
            int gapLen = slots.slotsGapLen;
            int capacity = slots.slots.length;
            int gapOwner = slots.slotsGapOwner;
            int newEnd = current + moveLen;
            // re-anchor the data indexes of the moved groups
            for (int index = current; index < newEnd; index++) {
                int address = slots.address(index);
                // Field 4 is rebuilt from the shifted data index and encoded against the gap as it
                // stood before, and again against the gap as it stands now.
                movedGroups[address * 5 + 4] = ActionSink.dataIndexToDataAnchor(ActionSink.dataIndexToDataAnchor(slots.dataIndex(movedGroups, address) - dataDelta, gapOwner < address ? 0 : gapStart, gapLen, capacity), slots.slotsGapStart, slots.slotsGapLen, slots.slots.length);
            }
            int movedEnd = movedIndex + moveLen;
            int size = slots.size();
            // The anchor list is sorted by group index, so the anchors inside the moved group form
            // one run starting at movedIndex. Each is taken out until an anchor outside
            // [movedIndex, movedEnd) is met.
            int location = AnchorList.locationOf(slots.anchors, movedIndex, size);
            ArrayList list = new ArrayList<>();
            if (location >= 0) {
                while (location < slots.anchors.size()) {
                    ActionSubject anchor = (ActionSubject) slots.anchors.get(location);
                    int anchorIndex = anchor.toIndexFor(slots);
                    if (anchorIndex < movedIndex || anchorIndex >= movedEnd) {
                        break;
                    }
                    list.add(anchor);
                    ActionSubject removed = (ActionSubject) slots.anchors.remove(location);
                }
            }
            // Continuing the example, moveLen = 2 puts the source at 15, so shift = 10 - 15 = -5
            // and an anchor at 16 moves to 11.
            int shift = current - movedIndex;
            int count = list.size();
            for (int i = 0; i < count; i++) {
                ActionSubject anchor = (ActionSubject) list.get(i);
                int newIndex = anchor.toIndexFor(slots) + shift;
                // An index at or past the group gap is stored as a negative distance from the end;
                // one before the gap is stored as a plain index. Each anchor is then reinserted at
                // its sorted position.
                if (newIndex >= slots.groupGapStart) {
                    anchor.location = -(size - newIndex);
                } else {
                    anchor.location = newIndex;
                }
                int insertAt = AnchorList.locationOf(slots.anchors, newIndex, size);
                slots.anchors.add(insertAt, anchor);
            }
            // Every anchor in the old copy was relocated above, so removing the old copy must not
            // remove any anchors.
            if (slots.removeGroups(movedIndex, moveLen)) {
                Checks.fail("Unexpectedly removed anchors");
            }
            slots.restorePosition(parent, slots.currentGroupEnd, current);
            // The old slots of the moved group are removed last, after the group position has been
            // restored.
            if (slotCount > 0) {
                movedIndex--;
                slots.removeSlots(movedSlotStart, slotCount, movedIndex);
            }
        }
    }

}
