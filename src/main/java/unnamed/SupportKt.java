package unnamed;

import java.util.ArrayList;

/**
 * Slot-table helpers of the composition error trace (DispatchingThunk case 0).
 */
public final class SupportKt {
    private SupportKt() {
    }

    /**
     * The slots of group from dataOffset on (from its first slot when dataOffset is null), in
     * order. The group's slot count is the next group's data start (stride 5, offset 4), or
     * slotsSize for the last group, minus its own start.
     */
    public static ArrayList collectGroupSlots(SlotCursor reader, int group, Integer dataOffset) {
        ArrayList items = new ArrayList();
        int[] groups = reader.groups;
        int groupStart = SlotTableUtils.groupStart(groups, group);
        int next = group + 1;
        int count = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - groupStart;
        for (int k = dataOffset != null ? dataOffset : 0; k < count; k++) {
            items.add(reader.getAt(group, k));
        }
        return items;
    }
}
