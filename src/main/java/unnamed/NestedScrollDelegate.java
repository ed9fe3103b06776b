/*
 * Connects nested scrolling to a SheetController: vertical scroll deltas move the offset held in
 * the controller's dragState, and fling velocities are passed to a callback. Upward (negative)
 * deltas of source 1 are taken before the child scrolls. Deltas of source 1 that are left over
 * after the child, in either direction, are taken afterwards. Offsets and velocities travel as
 * packed longs whose low 32 bits hold the y component as float bits.
 */
package unnamed;

public final class NestedScrollDelegate implements ScrollConnection {
    /**
     * Receives the vertical fling velocity as a Float, from both onPreFling and onPostFling.
     */
    public final ScopeInitializer callback;
    public final SheetController holder;

    public NestedScrollDelegate(SheetController scrollStateHolder, ScopeInitializer scopeInitializer) {
        this.holder = scrollStateHolder;
        this.callback = scopeInitializer;
    }

    /**
     * After the child flings, the remaining y velocity is handed to the callback and the whole
     * available value is reported as consumed.
     */
    @Override
    public final Object onPostFling(long consumed, long available, Continuation2 continuation2) {
        PackedVector2 packedVector2 = new PackedVector2(available);
        this.callback.invoke(new Float(PackedVector2.getY(available)));
        return packedVector2;
    }

    /**
     * Only source 1 is handled here; other sources consume nothing.
     */
    @Override
    public final long onPostScroll(long consumed, long available, int source) {
        if (source == 1) {
            LandscapeItemRepository landscapeItemRepository = this.holder.dragState;
            // The low 32 bits hold the vertical component
            float delta = Float.intBitsToFloat((int) (available & 4294967295L));
            float newOffset = landscapeItemRepository.computeOffset(delta);
            FloatValue floatValue = (FloatValue) landscapeItemRepository.getCurrentCategoryItem();
            // A NaN current offset counts as 0, so the first move reports the whole new offset as
            // consumed.
            float oldOffset = Float.isNaN(floatValue.getValue()) ? 0.0f : floatValue.getValue();
            floatValue.setValue(newOffset);
            // Consumed is the actual change in offset, not the requested delta; for example, an
            // old offset of 100 and a new one of 70 give a consumed y of -30 with x 0.
            return MemoryUtils.packOffset(0.0f, newOffset - oldOffset);
        }
        return 0L;
    }

    @Override
    public final Object onPreFling(long available, Continuation2 continuation2) {
        float velocity = PackedVector2.getY(available);
        SheetController stateHolder = this.holder;
        float offset = stateHolder.dragState.getOffset();
        float minOffset = stateHolder.dragState.getState().minPosition();
        // Only a negative velocity while the offset is above the minimum position is taken; a
        // velocity of 0 or above, or an offset at or below the minimum, consumes nothing and
        // leaves the fling to the child.
        if (velocity < 0.0f && offset > minOffset) {
            this.callback.invoke(new Float(velocity));
            return new PackedVector2(available);
        }
        return new PackedVector2(0L);
    }

    @Override
    public final long onPreScroll(int source, long available) {
        // The low 32 bits hold the vertical component
        float delta = Float.intBitsToFloat((int) (available & 4294967295L));
        // Positive deltas and other sources pass to the child first and reach onPostScroll only as
        // leftovers.
        if (delta < 0.0f && source == 1) {
            LandscapeItemRepository landscapeItemRepository = this.holder.dragState;
            float newOffset = landscapeItemRepository.computeOffset(delta);
            FloatValue floatValue = (FloatValue) landscapeItemRepository.getCurrentCategoryItem();
            float oldOffset = Float.isNaN(floatValue.getValue()) ? 0.0f : floatValue.getValue();
            floatValue.setValue(newOffset);
            return MemoryUtils.packOffset(0.0f, newOffset - oldOffset);
        }
        return 0L;
    }
}
