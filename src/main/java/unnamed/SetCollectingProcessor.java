/*
 * A processing step that reads the listener in slot 0 of the context buffer. When the state holds
 * an abandoning set, the step builds a CollectionSet from it. That same object is stored under the
 * listener in pausedPlaceholders and appended, paired with -1, to currentRememberingList.
 */
package unnamed;

import java.util.Set;

public final class SetCollectingProcessor extends IndexedProcessingStep {
    public static final SetCollectingProcessor DEFAULT_STEP;

    static {
        SetCollectingProcessor new_step_build = new SetCollectingProcessor(0, 1, 1);
        DEFAULT_STEP = new_step_build;
    }

    public SetCollectingProcessor(int paramInt1, int paramInt2, int paramInt3) {
        super(paramInt1, paramInt2, paramInt3);
    }

    @Override
    public final void execute(ObjectRingBuffer context, ActionTags temp_tags, ActionSink temp_sink, LayoutParamsHolder param_state, ActionEvent param_event) {
        EventListener2 eventListener2 = (EventListener2) context.objectAt(0);
        Set set = param_state.abandoning;
        // With no abandoning set the step does nothing, and both collections stay untouched.
        if (set == null) return;
        CollectionSet temp_collection = new CollectionSet(set);
        ChunkArrays temp_chunks = param_state.pausedPlaceholders;
        // pausedPlaceholders is created lazily, so it stays null until a step first has something
        // to record.
        if (temp_chunks == null) {
            long[] emptyLongs = EmptyArrays.LONGS;
            param_state.pausedPlaceholders = new ChunkArrays();
            temp_chunks = param_state.pausedPlaceholders;
        }
        temp_chunks.put(eventListener2, temp_collection);
        param_state.currentRememberingList.add(new Pair3(temp_collection, -1));
    }
}
