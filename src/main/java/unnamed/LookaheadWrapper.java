/*
 * A lookahead-pass placeable that wraps a CoordinatorNode. It delegates density, font scale,
 * layout direction and parent data to the wrapped node. It keeps its own position and measure
 * result. Parent and child are the lookahead delegates of the wrapped node's outer and inner
 * coordinators. Placement runs placeAt, then updatePosition, then placeChildren. setMeasureResult
 * sets the measured size and keeps alignmentLines in step with the newest result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class LookaheadWrapper extends PlaceableNode implements FrameProvider {
    public final androidx.collection.MutableObjectIntMap cache = new androidx.collection.MutableObjectIntMap();
    public long position;
    public MeasuredTarget measureResult;
    public final CoordinatorNode wrapped;
    /**
     * A copy of the last non-null result's values. It is created only when alignments first need
     * storing and is reused after that.
     */
    public LinkedHashMap alignmentLines;
    public final NodeCoordinatesWrapper lookupNode;

    public LookaheadWrapper(CoordinatorNode coordinatorNode) {
        this.wrapped = coordinatorNode;
        this.position = 0L;
        this.lookupNode = new NodeCoordinatesWrapper(this);
    }

    @Override // unnamed.PlaceableNode
    public final float getFontScale() {
        return this.wrapped.getFontScale();
    }

    @Override // unnamed.PlaceableNode
    public final PlaceableNode getChild() {
        CoordinatorNode node = this.wrapped.inner;
        if (node != null) {
            // A null inner coordinator means this is the innermost delegate, so there is no child.
            return node.getLookahead();
        }
        return null;
    }

    @Override // unnamed.PlaceableNode
    public final Coordinates getCoordinates() {
        return this.lookupNode;
    }

    @Override // unnamed.PlaceableNode
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override // unnamed.PlaceableNode
    public final float getDensity() {
        return this.wrapped.getDensity();
    }

    @Override // unnamed.PlaceableNode
    public final LayoutHostNode getLayoutTreeNode() {
        return this.wrapped.treeNode;
    }

    @Override // unnamed.PlaceableNode
    public final MeasuredTarget getMeasureResult() {
        MeasuredTarget measuredTarget = this.measureResult;
        if (measuredTarget != null) {
            return measuredTarget;
        }
        // Any caller before the first non-null setMeasureResult fails here. This includes
        // placeChildren and updatePosition.
        throw MathUtils.throwUnreachable("LookaheadDelegate has not been measured yet when measureResult is requested.");
    }

    @Override // unnamed.PlaceableNode
    public final PlaceableNode getParent() {
        CoordinatorNode node = this.wrapped.outer;
        if (node != null) {
            return node.getLookahead();
        }
        return null;
    }

    @Override // unnamed.PlaceableNode
    public final long getPosition() {
        return this.position;
    }

    @Override // unnamed.PlaceableNode
    public final LayoutDirection getLayoutDirection() {
        return this.wrapped.treeNode.layoutDirection;
    }

    @Override // unnamed.PlaceableNode
    public final Object getParentData() {
        return this.wrapped.getParentData();
    }

    @Override // unnamed.PlaceableNode
    public final void replace() {
        // Re-places at the stored position with 0 for the float argument and no scope initializer.
        placeAt(this.position, 0.0f, null);
    }

    @Override // unnamed.PlaceableNode
    public final boolean isLookahead() {
        return true;
    }

    @Override // unnamed.PlaceableNode
    public final void placeAt(long j, float f, ScopeInitializer scopeInitializer) {
        updatePosition(j);
        // A shallow placement updates the position only and leaves the measure result unrefreshed.
        if (this.shallowPlacing) {
            return;
        }
        placeChildren();
    }

    public void placeChildren() {
        getMeasureResult().refresh();
    }

    public final void updatePosition(long j) {
        long j2 = this.position;
        // Only a real move notifies the lookahead pass and invalidates alignment lines; placing at
        // the same packed position skips both.
        if (!PackedIntPair.equalPacked(j2, j)) {
            this.position = j;
            CoordinatorNode node = this.wrapped;
            LookaheadPassState passState = node.treeNode.layoutDelegate.lookaheadPass;
            if (passState != null) {
                passState.notifyChildrenPlaced();
            }
            PlaceableNode.invalidateAlignmentLines(node);
        }
        // Rulers are skipped while placing for alignment. Otherwise they are updated from the
        // measure result, which must already exist.
        if (this.placingForAlignment) {
            return;
        }
        updateRulers(getMeasureResult());
    }

    /**
     * Walks outward from this delegate, summing packed positions, until it reaches the target,
     * which must be an ancestor. Otherwise the root's null outer fails at getClass. When z is
     * true, delegates placed under a motion frame add nothing. For example, with this at (5,3),
     * its parent at (10,0) and the grandparent as target, the result is (15,3). Passing this
     * itself gives 0.
     */
    public final long calculateOffsetTo(LookaheadWrapper lookaheadWrapper, boolean z) {
        long j = 0;
        LookaheadWrapper lookaheadWrapper2 = this;
        while (!lookaheadWrapper2.equals(lookaheadWrapper)) {
            if (!lookaheadWrapper2.placedUnderMotionFrame || !z) {
                j = PackedIntPair.addPacked(j, lookaheadWrapper2.position);
            }
            CoordinatorNode node = lookaheadWrapper2.wrapped.outer;
            node.getClass();
            lookaheadWrapper2 = node.getLookahead();
            lookaheadWrapper2.getClass();
        }
        return j;
    }

    public final void setMeasureResult(MeasuredTarget measuredTarget) {
        if (measuredTarget != null) {
            int width = measuredTarget.getWidth();
            // Width goes in the high 32 bits and height in the low 32 bits. The mask stops a
            // negative height from sign-extending over the width. For example, width 100 and
            // height 50 pack as (100 << 32) | 50.
            setMeasuredSize(((long) measuredTarget.getHeight()) & 4294967295L | (((long) width) << 32));
        } else {
            setMeasuredSize(0L);
        }
        // Alignments are copied only for a new, non-null result, and only when old or new lines
        // exist and the two maps differ. A null result sets the size to 0 and is stored as is.
        if (!AppUtilsKt.equalsNullSafe(this.measureResult, measuredTarget) && measuredTarget != null) {
            Map alignmentLines = this.alignmentLines;
            if ((alignmentLines != null && !alignmentLines.isEmpty() || !measuredTarget.getValues().isEmpty())
                    && !Checks.equalsNullSafe(measuredTarget.getValues(), this.alignmentLines)) {
                LookaheadPassState passState = this.wrapped.treeNode.layoutDelegate.lookaheadPass;
                // This path requires a lookahead pass; without one, getClass throws
                // NullPointerException.
                passState.getClass();
                passState.alignmentTracker.onAlignmentsChanged();
                LinkedHashMap map = this.alignmentLines;
                if (map == null) {
                    map = new LinkedHashMap();
                    this.alignmentLines = map;
                }
                map.clear();
                map.putAll(measuredTarget.getValues());
            }
        }
        this.measureResult = measuredTarget;
    }

    /**
     * The measurable's parent data (FrameProvider's name for it): the wrapped coordinator's.
     */
    @Override
    public Object getCurrentFrame() {
        return getParentData();
    }

    /**
     * This delegate's position in ancestor (an int offset), under the name the lookahead
     * coordinates read it by: calculateOffsetTo.
     */
    public final long positionIn(LookaheadWrapper ancestor, boolean excludingMotionFrame) {
        return calculateOffsetTo(ancestor, excludingMotionFrame);
    }

    /**
     * The lookahead delegate of the outermost coordinator of the root of the delegate's tree
     * (Compose's rootLookaheadDelegate).
     */
    public static LookaheadWrapper findRoot(LookaheadWrapper delegate) {
        UiNode root = delegate.wrapped.treeNode;
        while (root.getParent() != null) {
            root = root.getParent();
        }
        LookaheadWrapper rootDelegate = ((CoordinatorNode) root.nodes.outermost).getLookahead();
        // This throws if the root's outermost coordinator has no lookahead delegate.
        rootDelegate.getClass();
        return rootDelegate;
    }
}
