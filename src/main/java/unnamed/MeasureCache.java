/*
 * Tracks alignment-line values and dirty flags for one layout owner. nativePtr chooses where
 * coordinates come from: 0 reads each coordinator's own measure result, layer and position, and
 * any other value reads its lookahead delegate. addAlignmentValue carries a position up the
 * coordinator chain to the owner's inner coordinator and stores it, merging it with an existing
 * value. refreshValues rebuilds the whole map. resolveParent and propagateChange walk the owner
 * hierarchy upward, driven by the dirty flags.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MeasureCache {
    /**
     * Mode switch for every coordinate read: 0 means direct coordinator values, any other value
     * means the lookahead delegate.
     */
    public final int nativePtr;
    public final MeasureOwner nodeRef;
    public boolean dirtyBounds;
    public boolean dirtyChildren;
    public boolean dirtyPadding;
    public boolean dirtyPosition;
    public boolean dirtySize;
    public final HashMap<AlignmentKey, Integer> values;
    public MeasureOwner parentCache;
    public boolean valid;

    public MeasureCache(MeasureOwner nodeRef, int nativePtr) {
        valid = true;
        values = new HashMap<>();
        this.nativePtr = nativePtr;
        this.nodeRef = nodeRef;
    }

    // Walks up from the given coordinator to the owner's inner coordinator, translating the
    // position on the way, and stores (or merges) the result for the key.
    public final void addAlignmentValue(AlignmentKey key, int position, LayoutCoordinator coordinator) {
        // The same number is packed into both halves of a 64-bit offset, x in the high 32 bits and
        // y in the low 32 bits; e.g. position 12 gives two copies of the bits of 12.0f.
        float start = position;
        long xBits = Float.floatToRawIntBits(start);
        long yBits = Float.floatToRawIntBits(start);
        long high = xBits << 32;
        long low = yBits & 0xffffffffL;
        while (true) {
            long packed = high | low;
            while (true) {
                switch (nativePtr) {
                    case 0:
                        {
                            LayerHandle layer = coordinator.layer;
                            if (layer != null) {
                                LayerDrawNode matrixLayer = (LayerDrawNode) layer;
                                float[] matrix = matrixLayer.getMatrix();
                                if (!matrixLayer.inverseValid) {
                                    // In mode 0 the point goes through the layer's matrix when
                                    // inverseValid is false, and is then shifted by the
                                    // coordinator's position.
                                    packed = MatrixMath.mapPoint(matrix, packed);
                                }
                            }
                            packed = OffsetMath.plus(packed, coordinator.position);
                            break;
                        }
                    default:
                        {
                            LookaheadWrapper delegate = coordinator.getLookaheadDelegate();
                            delegate.getClass();
                            long offset = delegate.position;
                            // In lookahead mode the delegate's position is added instead; each
                            // 32-bit half of it is read as an integer and converted to float
                            // before the addition.
                            long offsetX = Float.floatToRawIntBits((int) (offset >> 32));
                            packed = OffsetMath.add(Float.floatToRawIntBits((int) (offset & 0xffffffffL)) & 0xffffffffL | offsetX << 32, packed);
                            break;
                        }
                }
                coordinator = coordinator.wrappedBy;
                coordinator.getClass();
                // The climb stops at the owner's inner coordinator. If a coordinator on the way
                // already defines the key, the position restarts from that coordinator's own value
                // and the earlier offsets are dropped.
                if (!coordinator.equals(this.nodeRef.getInnerCoordinator())) {
                    if (getAlignmentMap(coordinator).containsKey(key)) {
                        float value = getAlignmentValue(coordinator, key);
                        long valueX = Float.floatToRawIntBits(value);
                        long valueY = Float.floatToRawIntBits(value);
                        high = valueX << 32;
                        low = valueY & 0xffffffffL;
                        break;
                    }
                    continue;
                }
                // The low (y) half is rounded to an int; e.g. 12.6 is stored as 13.
                int round = Math.round(key instanceof AlignmentKey ? Float.intBitsToFloat((int) (packed & 0xffffffffL))
                        : Float.intBitsToFloat((int) (packed >> 32)));
                HashMap<AlignmentKey, Integer> values = this.values;
                // When the key already has a value, for example from another child, the key's
                // merger combines the old and new values instead of the new one overwriting.
                if (values.containsKey(key)) {
                    int intValue = ((Number) MapUtils.getValue(key, values)).intValue();
                    AlignmentKey primaryKey = AlignmentKeys.primary;
                    round = ((Number) key.merger.invoke(intValue, round)).intValue();
                }
                values.put(key, round);
                return;
            }
        }
    }

    public final Map getAlignmentMap(LayoutCoordinator coordinator) {
        switch (nativePtr) {
            case 0:
                return coordinator.getMeasureResult().getAlignmentLines();
            default:
                {
                    LookaheadWrapper delegate = coordinator.getLookaheadDelegate();
                    delegate.getClass();
                    return delegate.getMeasureResult().getAlignmentLines();
                }
        }
    }

    public final int getAlignmentValue(LayoutCoordinator coordinator, AlignmentKey key) {
        switch (nativePtr) {
            case 0:
                return coordinator.getAlignmentValue(key);
            default:
                {
                    LookaheadPlaceable placeable = coordinator.getLookaheadDelegate();
                    placeable.getClass();
                    return placeable.getAlignmentValue(key);
                }
        }
    }

    /**
     * dirtySize is not checked here, so a change only in size counts as clean, although
     * propagateChange still asks the parent for layout because of it.
     */
    public final boolean isDirty() {
        return this.dirtyBounds
                || this.dirtyPosition
                || this.dirtyChildren
                || this.dirtyPadding;
    }

    /**
     * Resolves first, so the result reflects the current dirty flags.
     */
    public final boolean hasResolvedParent() {
        resolveParent();
        return parentCache != null;
    }

    /**
     * A dirty cache takes its own owner as parentCache. A clean cache with no parent owner returns
     * early and keeps its value.
     */
    public final void resolveParent() {
        MeasureOwner parent;
        if (!this.isDirty()) {
            parent = this.nodeRef.getParentOwner();
            if (parent == null) return;
            parent = parent.getMeasureCache().parentCache;
            // A dirty parentCache of the parent owner is taken over directly; otherwise this
            // cache's own stored parentCache is looked at again.
            if (parent == null || !parent.getMeasureCache().isDirty()) {
                parent = this.parentCache;
                // A clean stored parentCache is replaced by the parentCache of its parent owner's
                // cache, resolved first, which may be null. A null or dirty one is kept by
                // returning early.
                if (parent != null && !parent.getMeasureCache().isDirty()) {
                    MeasureOwner owner = parent.getParentOwner();
                    if (owner != null) {
                        MeasureCache cache = owner.getMeasureCache();
                        if (cache != null) {
                            cache.resolveParent();
                        }
                    }
                    owner = parent.getParentOwner();
                    MeasureCache cache = null;
                    if (owner != null) {
                        cache = owner.getMeasureCache();
                    }
                    if (cache != null) {
                        parent = cache.parentCache;
                    } else {
                        parent = null;
                    }
                } else return;
            }
        } else parent = this.nodeRef;

        this.parentCache = parent;
    }

    /**
     * Walks up to the root, marking each cache valid and turning flags into requests. A bounds
     * change remeasures the parent, a position or size change relays it out, a child change
     * remeasures this owner and a padding change relays it out. The recursion ends at the owner
     * that has no parent, and the flags are not cleared here.
     */
    public final void propagateChange() {
        this.valid = true;
        MeasureOwner parent = this.nodeRef.getParentOwner();
        if (parent == null) return;
        if (this.dirtyBounds) {
            parent.requestMeasure();
        } else if (this.dirtyPosition || this.dirtySize) {
            parent.requestLayout();
        }

        if (this.dirtyChildren) {
            this.nodeRef.requestMeasure();
        }

        if (this.dirtyPadding) {
            this.nodeRef.requestLayout();
        }

        parent.getMeasureCache().propagateChange();
    }

    /**
     * Clears the map, lets each child owner add its values through the collector, then copies in
     * the inner coordinator's own lines, which overwrite child values for the same key. valid is
     * false afterwards.
     */
    public final void refreshValues() {
        HashMap<AlignmentKey, Integer> values = this.values;
        values.clear();
        TaskLambda collector = new TaskLambda(this, 0);
        MeasureOwner owner = this.nodeRef;
        owner.forEachChildOwner(collector);
        values.putAll(getAlignmentMap(owner.getInnerCoordinator()));
        this.valid = false;
    }
}
