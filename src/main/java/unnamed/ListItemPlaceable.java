/*
 * Wraps a measured placeable together with the list layout values it was made with, and passes
 * refresh, values, initializer and size straight to the wrapped MeasuredTarget. copyWithDelta
 * tries to move the already laid out items by a delta in place and returns a copy with a shifted
 * start index, or null whenever that can't be done. getPackedSize packs the wrapped width and
 * height into one long.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ListItemPlaceable implements MeasuredTarget {
    public final float offset;
    public final float mainAxisSpacing;
    public final int startIndex;
    public final int itemSpacing;
    public final int viewportStart;
    public final int viewportEnd;
    public final int visibleItemsCount;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final boolean reverseLayout;
    public final boolean vertical;
    public final PartSchedule layoutInfo;
    public final Callback2 keyProvider;
    public final Callback2 typeProvider;
    public final ContextOwner fling;
    public final MeasuredTarget placeable;
    public final UnitConverter alignment;
    /**
     * The LinePart items; copyWithDelta changes their offsets in place and hands this same list to
     * the copy.
     */
    public final List items;
    public final Orientation layoutDirection;

    public ListItemPlaceable(PartSchedule layoutInfo, int startIndex, boolean reverseLayout, float offset, MeasuredTarget placeable, float mainAxisSpacing, boolean vertical, ContextOwner fling, UnitConverter alignment, int itemSpacing, Callback2 keyProvider, Callback2 typeProvider, List items, int viewportStart, int viewportEnd, int visibleItemsCount, Orientation layoutDirection, int beforeContentPadding, int afterContentPadding) {
        this.layoutInfo = layoutInfo;
        this.startIndex = startIndex;
        this.reverseLayout = reverseLayout;
        this.offset = offset;
        this.placeable = placeable;
        this.mainAxisSpacing = mainAxisSpacing;
        this.vertical = vertical;
        this.fling = fling;
        this.alignment = alignment;
        this.itemSpacing = itemSpacing;
        this.keyProvider = keyProvider;
        this.typeProvider = typeProvider;
        this.items = items;
        this.viewportStart = viewportStart;
        this.viewportEnd = viewportEnd;
        this.visibleItemsCount = visibleItemsCount;
        this.layoutDirection = layoutDirection;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
    }

    @Override
    public final void refresh() {
        this.placeable.refresh();
    }

    @Override
    public final Map getValues() {
        return this.placeable.getValues();
    }

    @Override
    public final ScopeInitializer getInitializer() {
        return this.placeable.getInitializer();
    }

    /**
     * Returns null unless every check passes: not vertical, items present, layoutInfo present, new
     * index inside 0 to totalLength - 1, neither end item pinned, and enough room at both ends.
     * Items are moved only after all checks, so a null result leaves them unchanged.
     */
    public final ListItemPlaceable copyWithDelta(int delta, boolean with) {
        if (this.vertical) {
            return null;
        }
        List items = this.items;
        if (items.isEmpty()) {
            return null;
        }
        PartSchedule layoutInfo = this.layoutInfo;
        if (layoutInfo == null) {
            return null;
        }
        int totalLength = layoutInfo.totalLength;
        // Example: startIndex 5 with delta 2 gives 3; delta 6 gives -1, which returns null.
        int newIndex = this.startIndex - delta;
        if (newIndex < 0 || newIndex >= totalLength) {
            return null;
        }
        LinePart first = (LinePart) CollectionUtils.first(items);
        LinePart last = (LinePart) CollectionUtils.last(items);
        if (first.isPinned || last.isPinned) {
            return null;
        }
        // Both ends must have strictly more room than the shift. Example: a positive delta 3 with
        // room 10 at the start and 4 at the end fits, since min 4 > 3; delta 4 does not.
        boolean fits = delta < 0
                ? Math.min(AbstractState.sizeOf(first, this.layoutDirection) + first.size - this.viewportStart,
                        AbstractState.sizeOf(last, this.layoutDirection) + last.size - this.viewportEnd) > -delta
                : Math.min(this.viewportStart - AbstractState.sizeOf(first, this.layoutDirection),
                        this.viewportEnd - AbstractState.sizeOf(last, this.layoutDirection)) > delta;
        if (!fits) {
            return null;
        }

        int itemCount = ((Collection) items).size();
        for (int i = 0; i < itemCount; i++) {
            LinePart item = (LinePart) items.get(i);
            // Pinned items keep their offset.
            if (!item.isPinned) {
                // Only the lower 32-bit half moves, wrapping within 32 bits with no carry into the
                // upper half. Example: upper 10, lower 20 and delta -5 give upper 10, lower 15.
                long packed = item.offset;
                // keep the upper 32 bits, shift the lower 32 bits by delta
                item.offset = (long) (int) (packed >> 32) << 32
                        | (int) (packed & 0xffffffffL) + delta & 0xffffffffL;
                // With the flag set, AnimationRefs.consume runs on the animation stored under the
                // item's key, once for each of its placeables.
                if (with) {
                    int placeableCount = item.placeables.size();
                    for (int j = 0; j < placeableCount; j++) {
                        ItemAnimator animator = (ItemAnimator) item.animator;
                        Object key = item.key;
                        AnimationRefs.consume(animator.animations.get(key));
                    }
                }
            }
        }

        // A positive delta turns reverseLayout on in the copy, and zero or a negative one keeps
        // it. The copy's offset is the delta itself, not added to the old offset.
        boolean newReverseLayout = this.reverseLayout || delta > 0;
        float newOffset = delta;
        return new ListItemPlaceable(this.layoutInfo, newIndex, newReverseLayout, newOffset, this.placeable, this.mainAxisSpacing, this.vertical, this.fling, this.alignment, this.itemSpacing, this.keyProvider, this.typeProvider, items, this.viewportStart, this.viewportEnd, this.visibleItemsCount, this.layoutDirection, this.beforeContentPadding, this.afterContentPadding);
    }

    public final long getPackedSize() {
        MeasuredTarget placeable = this.placeable;
        // Width goes in the upper 32 bits and height in the lower. Example: 100 by 50 packs as
        // (100 << 32) | 50.
        return (long) placeable.getWidth() << 32 | placeable.getHeight() & 0xffffffffL;
    }

    @Override
    public final int getHeight() {
        return this.placeable.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.placeable.getWidth();
    }
}
