/*
 * Measures a child frame and keeps the anchors in a LandscapeItemRepository in step with the
 * measured size. On each pass that is not a repeated lookahead, producer maps the packed frame
 * size and the boxed constraints to an anchors and target pair. Changed anchors are stored, and
 * the target is applied under the store's MutatorMutex when it is free, or only recorded
 * otherwise. The layout always takes the frame's own width and height.
 */
package unnamed;

public final class StateFlowMapper extends ItemKey implements MeasureHost {
    public LandscapeItemRepository stateStore;
    public BinaryFunction producer;
    public Orientation source;
    public boolean initialized;

    /**
     * Clears initialized, so the next lookahead pass recomputes the anchors.
     */
    @Override
    public final void reset()
    {
        initialized = false;
    }


    @Override
    public final MeasuredTarget measure(final MeasureContext session, final FrameProvider span, final long constraints) {
        SizedLayout frameSource = span.getFrameAt(constraints);
        boolean hasChanged1;
        // Recomputation is skipped only on a lookahead pass after initialization; every ordinary
        // pass and the first lookahead pass recompute.
        if (!session.isLookingAhead()) {
            hasChanged1 = false;
        } else {
            hasChanged1 = initialized;
        }

        if (!hasChanged1) {
            int newWidth = frameSource.width;
            int newHeight = frameSource.height;
            // Width goes in the high 32 bits and height in the low 32; 300 by 200 packs to
            // 0x0000012C000000C8.
            long none = ((long) newWidth << 32) | (newHeight & 0xFFFFFFFFL);
            PackedSize2 containerSize = new PackedSize2(none);
            long packed = constraints;
            androidx.compose.ui.unit.Constraints layoutDirection = PackedConstraints.box(packed);
            ObjectPair2 pair = (ObjectPair2) producer.invoke(containerSize, layoutDirection);
            LandscapeItemRepository store = stateStore;

            MapDraggableAnchors anchors = (MapDraggableAnchors) pair.first;
            Object target = pair.second;
            // Nothing is written when producer returns anchors equal to the stored state.
            if (!Checks.equalsNullSafe(store.getState(), anchors)) {
                androidx.compose.runtime.MutableState stateHolder = (androidx.compose.runtime.MutableState) store.getCategoryOrder();
                stateHolder.setValue(anchors);
                androidx.compose.foundation.MutatorMutex dispatcher = (androidx.compose.foundation.MutatorMutex) store.getRecentItemsListener();
                ActionLambda lambda = new ActionLambda(0, store, target);
                androidx.compose.foundation.MutatorMutex access = dispatcher;
                // If the mutex is already held, the target is not applied; it is only stored in
                // the state returned by getItemRepositories.
                boolean usingBool = access.tryLock();
                if (usingBool) {
                    try {
                        lambda.invoke();
                    } finally {
                        access.unlock();
                    }
                } else {
                    androidx.compose.runtime.MutableState callbackHolder = (androidx.compose.runtime.MutableState) store.getItemRepositories();
                    callbackHolder.setValue(target);
                }
            }
        }
        // Once any lookahead pass has run, initialized stays true until reset.
        boolean anchoredDrag1 = session.isLookingAhead();
        if (!anchoredDrag1) {
            anchoredDrag1 = initialized;
        }

        initialized = anchoredDrag1;
        int localWidth = frameSource.width;
        int localHeight = frameSource.height;
        ActionFunction placementBlock = new ActionFunction(session, 1, this, frameSource);
        MeasuredTarget measuredTarget = session.layout(localWidth, localHeight, EmptyMapHolder.instance, placementBlock);
        return measuredTarget;
    }
}
