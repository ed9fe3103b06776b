/*
 * Pops a remembered-list frame: if the object in slot 0 of the context has an entry in the paused
 * placeholders, it restores the last saved remember list as current and then removes that entry.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopBehavior extends IndexedProcessingStep {
    /**
     * Shared instance built with (0, 1, 1).
     */
    public static final StackPopBehavior DEFAULT = new StackPopBehavior(0, 1, 1);

    @Override
    public final void execute(ObjectRingBuffer actionContext, ActionTags actionTags, ActionSink actionSink, LayoutParamsHolder actionState, ActionEvent actionEvent) {
        Object obj = actionContext.objectAt(0);
        ChunkArrays legacyActionStack = actionState.pausedPlaceholders;
        if (legacyActionStack == null) {
            return;
        }
        // With no placeholders or no entry for the object, nothing changes.
        if (((CollectionSet) legacyActionStack.find(obj)) == null) {
            return;
        }
        ArrayList arrayList = actionState.nestedRemembersLists;
        // Removes the last saved list. When nestedRemembersLists exists it must not be empty, or
        // remove(-1) throws IndexOutOfBoundsException.
        ObjectArrayList2 objectArrayList2 = arrayList != null ? (ObjectArrayList2) arrayList.remove(arrayList.size() - 1) : null;
        if (objectArrayList2 != null) {
            actionState.currentRememberingList = objectArrayList2;
        }
        legacyActionStack.remove(obj);
    }

    public StackPopBehavior(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
