/*
 * A layout modifier for a scroll container. It measures the child with the scroll axis unbounded
 * and clamps its own size to the incoming constraints. It writes the overflow (child extent minus
 * own extent) to state.maxSamples and lowers state.baseRate to that overflow when it is larger. It
 * stores the visible and full extents in minLimit and maxLimit, and places the child through
 * PlacementLambda. setCallback publishes a ScrollAxisRange under the vertical or the horizontal
 * range key.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/**
 * Modifier that measures scrollable content along one axis and publishes scroll bounds to a
 * ScrollPositionState (the ScrollState copy SmoothingFilter).
 */
public final class SliderLayoutModifier extends ItemKey implements MeasureHost, PlayerControl {
    public SmoothingFilter state;
    public boolean vertical;

    @Override
    public final void setCallback(EventListener3 config) {
        AccessibilityProps.prepare(config);
        // The two providers, modes 0 and 1 over this modifier, are read when the range is queried,
        // not when it is set.
        ScrollAxisRange scrollAxisRange = new ScrollAxisRange(new FloatMetricProvider(this, 0), new FloatMetricProvider(this, 1));
        if (this.vertical) {
            AccessibilityKey accessibilityKey = SemanticsKeys.verticalRangeKey;
            PropertyRef property = AccessibilityProps.properties[13];
            config.set(accessibilityKey, scrollAxisRange);
        } else {
            AccessibilityKey accessibilityKey2 = SemanticsKeys.horizontalRangeKey;
            PropertyRef property = AccessibilityProps.properties[12];
            config.set(accessibilityKey2, scrollAxisRange);
        }
    }

    @Override
    public final boolean isMergingSemantics() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final MeasuredTarget measure(MeasureContext layoutScope, FrameProvider frameProvider, long j) {
        ScopeInitializer readObserver;
        CommenterJsonMapper.checkScrollable(j, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
        // The scroll axis is unbounded, and the other axis keeps its maximum. Vertical: height is
        // unbounded and width keeps its max.
        int maxHeight = this.vertical ? Integer.MAX_VALUE : PackedConstraints.maxHeight(j);
        // The minimums are set to 0, so the child may be smaller than the container.
        SizedLayout size = frameProvider.getFrameAt(PackedConstraints.copy(j, 0, this.vertical ? PackedConstraints.maxWidth(j) : Integer.MAX_VALUE, 0, maxHeight, 5));
        int coerceAtMost = RangesKt.coerceAtMost(size.width, PackedConstraints.maxWidth(j));
        int coerceAtMost2 = RangesKt.coerceAtMost(size.height, PackedConstraints.maxHeight(j));
        // Example: vertical, child height 1500, max height 1000. Own height becomes 1000, and the
        // overflow is 500.
        int i = size.height - coerceAtMost2;
        int i2 = size.width - coerceAtMost;
        if (!this.vertical) {
            i = i2;
        }
        SmoothingFilter positionState = this.state;
        ParcelableMutableIntState parcelableMutableIntState = positionState.maxSamples;
        ParcelableMutableIntState parcelableMutableIntState2 = positionState.baseRate;
        // The overflow is stored before the clamp, so the clamp compares against the new maximum.
        parcelableMutableIntState.setIntValue(i);
        StateSnapshot currentSnapshot = WeatherUtils.currentSnapshot();
        if (currentSnapshot != null) {
            readObserver = currentSnapshot.getReadObserver();
        } else {
            readObserver = null;
        }
        // The clamp runs inside a nested snapshot taken from the current one. The finally applies
        // it back with the saved read observer even if the write throws.
        StateSnapshot takeNestedSnapshot = WeatherUtils.takeNestedSnapshot(currentSnapshot);
        try {
            // Example: with baseRate 700 and overflow 500, baseRate becomes 500. A baseRate of 300
            // is kept.
            if (parcelableMutableIntState2.getIntValue() > i) {
                parcelableMutableIntState2.setIntValue(i);
            }
        } finally {
            WeatherUtils.applyReusedSnapshot(currentSnapshot, takeNestedSnapshot, readObserver);
        }
        SmoothingFilter positionState2 = this.state;
        int i3 = this.vertical ? coerceAtMost2 : coerceAtMost;
        // With the numbers above, minLimit gets 1000 and maxLimit gets 1500.
        positionState2.minLimit.setIntValue(i3);
        SmoothingFilter positionState3 = this.state;
        int i4 = this.vertical ? size.height : size.width;
        positionState3.maxLimit.setIntValue(i4);
        // Lays out at the clamped size with no alignment lines. PlacementLambda mode 3 gets the
        // overflow and the measured child.
        return layoutScope.layout(coerceAtMost, coerceAtMost2, EmptyMap.INSTANCE, new PlacementLambda(this, i, size, 3));
    }

    @Override
    public final boolean isClosed() {
        return false;
    }
}
