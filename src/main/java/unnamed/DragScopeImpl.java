package unnamed;

import androidx.compose.foundation.gestures.AnchoredDragScope;

/**
 * LandscapeItemRepository's anchored drag scope: a drag step sets the offset and the last known
 * velocity.
 */
public final class DragScopeImpl implements AnchoredDragScope {
    public final LandscapeItemRepository repository;

    public DragScopeImpl(LandscapeItemRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void dragTo(float newOffset, float lastKnownVelocity) {
        ((FloatValue) this.repository.getCurrentCategoryItem()).setFloat(newOffset);
        ((FloatValue) this.repository.getItemChangeSignal()).setFloat(lastKnownVelocity);
    }
}
