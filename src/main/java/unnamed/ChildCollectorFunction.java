/*
 * Looks up the object in slot 0 of the ring buffer among the holder's paused placeholders. When an
 * entry is found, that entry's value becomes the holder's current remembering list, and the
 * previous list is pushed onto nestedRemembersLists. DEFAULT is a shared instance built with (0,
 * 1, 1).
 */
package unnamed;

import java.util.ArrayList;

public final class ChildCollectorFunction extends IndexedProcessingStep {
    public static final ChildCollectorFunction DEFAULT = new ChildCollectorFunction(0, 1, 1);

    public ChildCollectorFunction(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void execute(ObjectRingBuffer objectRingBuffer, ActionTags actionTags, ActionSink actionSink, LayoutParamsHolder layoutParamsHolder, ActionEvent actionEvent) {
        EventListener2 eventListener2 = (EventListener2) objectRingBuffer.objectAt(0);
        ChunkArrays chunkArrays = layoutParamsHolder.pausedPlaceholders;
        // With no placeholders, or no match, entry stays null and the holder is left untouched.
        CollectionSet entry = chunkArrays != null ? (CollectionSet) chunkArrays.find(eventListener2) : null;
        if (entry != null) {
            ArrayList arrayList = layoutParamsHolder.nestedRemembersLists;
            // The stack of saved lists is created lazily on the first switch.
            if (arrayList == null) {
                arrayList = new ArrayList();
                layoutParamsHolder.nestedRemembersLists = arrayList;
            }
            arrayList.add(layoutParamsHolder.currentRememberingList);
            layoutParamsHolder.currentRememberingList = entry.value;
        }
    }
}
