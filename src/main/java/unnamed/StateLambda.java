package unnamed;

/**
 * Zero-argument lambda whose caseIndex selects one of four values read from a
 * LandscapeItemRepository. Case 0 returns the repository state, and case 1 pairs that state with
 * the create-category item's value. Case 2 and the default both resolve a target: a non-null
 * item-repository value wins, and a NaN current float falls back to the category value. Otherwise
 * case 2 snaps to a nearby anchor, while the default asks findNearestItem.
 */
public final class StateLambda extends ComposableLambdaBase implements NoArgAction {
    public final int caseIndex;
    public final LandscapeItemRepository repository;

    public StateLambda(LandscapeItemRepository repository, int caseIndex) {
        super(0);
        this.caseIndex = caseIndex;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return this.repository.getState();
            }
            case 1: {
                return new ObjectPair2(this.repository.getState(), ((androidx.compose.runtime.State) this.repository.getCreateCategoryItem()).getValue());
            }
            case 2: {
                LandscapeItemRepository landscapeItemRepository = this.repository;
                Object current = ((androidx.compose.runtime.State) landscapeItemRepository.getItemRepositories()).getValue();
                // A non-null value here skips every position-based lookup.
                if (current != null) {
                    return current;
                }
                float floatValue = ((FloatValue) landscapeItemRepository.getCurrentCategoryItem()).getFloatValue();
                androidx.compose.runtime.State categories = (androidx.compose.runtime.State) landscapeItemRepository.getCategoryToken();
                // With a NaN position the category value is returned unchanged.
                if (Float.isNaN(floatValue)) {
                    return categories.getValue();
                }
                Object value = categories.getValue();
                MapDraggableAnchors anchors = landscapeItemRepository.getState();
                float positionOf = anchors.positionOf(value);
                // When the value already sits at the float, or its position is NaN, the category
                // value is returned as is.
                if (positionOf != floatValue && !Float.isNaN(positionOf)) {
                    Object closest;
                    // The direction flag is true when the value's anchor lies below the current
                    // float: an anchor at 100 with a float of 150 passes true.
                    if (positionOf < floatValue) {
                        closest = anchors.closestAnchorInDirection(floatValue, true);
                    } else {
                        closest = anchors.closestAnchorInDirection(floatValue, false);
                    }
                    // If no anchor is found in that direction, the category value is kept.
                    if (closest != null) {
                        return closest;
                    }
                }
                return value;
            }
            default: {
                LandscapeItemRepository landscapeItemRepository = this.repository;
                Object current = ((androidx.compose.runtime.State) landscapeItemRepository.getItemRepositories()).getValue();
                if (current != null) {
                    return current;
                }
                float floatValue = ((FloatValue) landscapeItemRepository.getCurrentCategoryItem()).getFloatValue();
                androidx.compose.runtime.State categories = (androidx.compose.runtime.State) landscapeItemRepository.getCategoryToken();
                if (Float.isNaN(floatValue)) {
                    return categories.getValue();
                }
                // Unlike case 2, no direction is chosen here; findNearestItem gets the float, the
                // category value and 0.
                return landscapeItemRepository.findNearestItem(floatValue, categories.getValue(), 0.0f);
            }
        }
    }
}
