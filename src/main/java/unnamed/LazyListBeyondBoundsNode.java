/*
 * Layout node for a lazy list. It answers whether items remain beyond the current range in a
 * direction, and it passes measurement straight through. hasMoreBeyondBounds first rejects
 * directions that do not suit the orientation. It then uses isBackwardDirection to choose which
 * end of the range to test against the item count in state. isBackwardDirection reads the layout
 * node's direction for two of the direction values.
 */
package unnamed;

public final class LazyListBeyondBoundsNode extends ItemKey implements MeasureHost {
    public static final BeyondBoundsDefaults beyondBoundsDefaults = new BeyondBoundsDefaults();
    public androidx.compose.foundation.lazy.LazyListBeyondBoundsState state;
    public PendingRequests prefetchState;
    public Orientation orientation;

    public final boolean hasMoreBeyondBounds(Interval range, int direction) {
        // Directions 5 and 6 return false for a horizontal list, and 3 and 4 return false for a
        // vertical one. Values 1 and 2 pass for both orientations, and any value outside 1 to 6
        // goes to throwIllegalState.
        if(direction != 5) {
            if(direction != 6) {
                if(direction != 3) {
                    if(direction != 4) {
                        if(direction != 1) {
                            if(direction != 2) {
                                ThrowHelpers.throwIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
                                return false;
                            }
                        }
                    } else if(this.orientation == Orientation.Vertical) {
                        return false;
                    }
                } else if(this.orientation == Orientation.Vertical) {
                    return false;
                }
            } else if(this.orientation == Orientation.Horizontal) {
                return false;
            }
        } else if(this.orientation == Orientation.Horizontal) {
            return false;
        }

        // For a backward direction the end is checked against the last index: with 10 items and
        // range.end 7, 7 < 9 gives true. For a forward direction the only check is range.start >
        // 0.
        return this.isBackwardDirection(direction) ? range.end < this.state.getState().getLayoutInfo().getTotalItemsCount() - 1 : range.start > 0;
    }

    /**
     * Directions 1 and 5 give false and 2 and 6 give true. For 3 and 4 the layout node's direction
     * ordinal decides: at ordinal 0, 3 gives false and 4 gives true, and at ordinal 1 the results
     * swap. Any other ordinal reaches throwNoWhenBranch.
     */
    public final boolean isBackwardDirection(int direction) {
        if(direction == 1) {
            return false;
        } else if(direction == 2) {
            return true;
        } else if(direction == 5) {
            return false;
        } else if(direction == 6) {
            return true;
        } else if(direction == 3) {
            int ordinal = IndexChecker.requireLayoutNode(this).layoutDirection.ordinal();
            if(ordinal == 0) {
                return false;
            } else if(ordinal == 1) {
                return true;
            }

            ThrowHelpers.throwNoWhenBranch();
        } else if(direction == 4) {
            int ordinal = IndexChecker.requireLayoutNode(this).layoutDirection.ordinal();
            if(ordinal == 0) {
                return true;
            } else if(ordinal == 1) {
                return false;
            }

            ThrowHelpers.throwNoWhenBranch();
        } else {
            ThrowHelpers.throwIllegalState("Lazy list does not support beyond bounds layout for the specified direction");
        }

        return false;
    }

    @Override
    public final MeasuredTarget measure(MeasureContext kz, FrameProvider measurable, long constraints) {
        // The child is measured with the incoming constraints unchanged, and its size becomes this
        // node's reported size.
        SizedLayout placeable = measurable.getFrameAt(constraints);
        int width = placeable.width;
        int height = placeable.height;
        return kz.layout(
            width,
            height,
            EmptyMap.INSTANCE,
            new PlacementAction(placeable, 2)
        );
    }
}
