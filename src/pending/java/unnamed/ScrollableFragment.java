package unnamed;

/**
 * Supplies accessibility semantics for a scrollable list. setCallback writes into the receiver the
 * scroll listener and the axis range, placed under the vertical or horizontal key by orientation.
 * It also writes an optional secondary action, a custom action and an unspecified collection info.
 * initAxes must have run before setCallback, or the missing scrollAxisRange throws. The
 * constructor calls it, building the range from two GridMetricSupplier kinds and the secondary
 * listener only when secondaryEnabled is set.
 */
public final class ScrollableFragment extends ItemKey implements PlayerControl {
    public ScrollAxisRange scrollAxisRange;
    public ListPositionFunction secondaryListener;
    public NoArgAction itemsProvider;
    public ModelHolder5 model;
    public Orientation orientation;
    public boolean secondaryEnabled;
    public final ListPositionFunction listener;

    public ScrollableFragment(NoArgAction itemsProvider, ModelHolder5 model, Orientation orientation, boolean secondaryEnabled) {
        this.itemsProvider = itemsProvider;
        this.model = model;
        this.orientation = orientation;
        this.secondaryEnabled = secondaryEnabled;
        // The primary listener is created once and reused by every setCallback call.
        this.listener = new ListPositionFunction(this, 0);
        initAxes();
    }

    @Override
    public final void setCallback(EventListener3 receiver) {
        Semantics.prepare(receiver);
        ListPositionFunction scrollAction = this.listener;
        receiver.set(SemanticsKeys.listenerKey, scrollAction);
        Orientation orientation = this.orientation;
        ScrollAxisRange range = this.scrollAxisRange;
        PropertyRef[] properties;
        // Only the key differs between branches, and the same range is stored under either key.
        if (orientation == Orientation.Vertical) {
            if (range == null) {
                Checks.throwUninitialized("scrollAxisRange");
                throw null;
            }
            AccessibilityKey verticalKey = SemanticsKeys.verticalRangeKey;
            properties = Semantics.properties;
            PropertyRef property = properties[13];
            receiver.set(verticalKey, range);
        } else {
            if (range == null) {
                Checks.throwUninitialized("scrollAxisRange");
                throw null;
            }
            AccessibilityKey horizontalKey = SemanticsKeys.horizontalRangeKey;
            properties = Semantics.properties;
            PropertyRef property = properties[12];
            receiver.set(horizontalKey, range);
        }
        // The secondary action is present only when initAxes ran with secondaryEnabled true.
        ListPositionFunction secondary = this.secondaryListener;
        if (secondary != null) {
            receiver.set(SemanticsActionKeys.secondaryActionKey, new AccessibilityAction(null, secondary));
        }
        GridMetricSupplier supplier = new GridMetricSupplier(this, 2);
        // The custom action wraps the GridMetricSupplier of kind 2, the one not used for the axis
        // range.
        receiver.set(SemanticsActionKeys.customActionKey, new AccessibilityAction(null, new TaskLambda(supplier, 25)));
        this.model.getClass();
        UnspecifiedCollectionInfo summary = new UnspecifiedCollectionInfo();
        AccessibilityKey infoKey = SemanticsKeys.infoKey;
        // The property table read here is whichever one the orientation branch assigned.
        PropertyRef property = properties[24];
        receiver.set(infoKey, summary);
    }

    /**
     * The node reports fixed flags: never closed, never merging semantics, always enabled and
     * never locked.
     */
    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final boolean isMergingSemantics() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Calling this again after changing secondaryEnabled rebuilds the range and adds or drops the
     * secondary listener.
     */
    public final void initAxes() {
        this.scrollAxisRange = new ScrollAxisRange(new GridMetricSupplier(this, 0), new GridMetricSupplier(this, 1));
        this.secondaryListener = this.secondaryEnabled ? new ListPositionFunction(this, 1) : null;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }
}
