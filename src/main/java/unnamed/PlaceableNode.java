package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * A placeable that can be measured both in the main and in the lookahead pass (Compose's
 * LookaheadCapablePlaceable): the base of the node coordinators and of their lookahead delegates.
 * It is the measure scope its content is measured in (density and layout direction come from the
 * node), and keeps the placement flags and the rulers of its measure result.
 */
public abstract class PlaceableNode extends LookaheadPlaceable implements MeasureContext, LayoutRenderer {
    /**
     * Set while this placeable is placed without placing its children (Compose's isShallowPlacing).
     */
    public boolean shallowPlacing;
    /**
     * Set while children are placed only to read alignment lines (Compose's isPlacingForAlignment).
     */
    public boolean placingForAlignment;
    /**
     * Set when it was placed under a motion frame of reference (Compose's
     * isPlacedUnderMotionFrameOfReference); such offsets can be left out of position sums.
     */
    public boolean placedUnderMotionFrame;
    /**
     * The ruler scope the measure result's rulers block runs in, made on first use.
     */
    public RulerScope rulerScope;

    public abstract float getFontScale();

    public abstract float getDensity();

    /**
     * The placeable this one wraps, or null at the innermost.
     */
    public abstract PlaceableNode getChild();

    /**
     * The placeable that wraps this one, or null at the outermost.
     */
    public abstract PlaceableNode getParent();

    public abstract Coordinates getCoordinates();

    public abstract LayoutHostNode getLayoutTreeNode();

    public abstract long getPosition();

    @Override
    public abstract LayoutDirection getLayoutDirection();

    public abstract Object getParentData();

    /**
     * Places this placeable again at its current position (Compose's replace).
     */
    public abstract void replace();

    public abstract boolean isLookahead();

    /**
     * Places this placeable at position (a packed int offset) with its z-index and layer block.
     */
    public abstract void placeAt(long position, float zIndex, ScopeInitializer layerBlock);

    /**
     * The position of the alignment line, or Integer.MIN_VALUE when this placeable has none
     * (Compose's calculateAlignmentLine).
     */
    public abstract int calculateAlignmentLine(ScopeHolder alignmentLine);

    @Override
    public void drawAt(long offset, float layer, ScopeInitializer initializer) {
        placeAt(offset, layer, initializer);
    }

    @Override
    public Object getContent() {
        return getParentData();
    }

    /**
     * The alignment line's position, Integer.MIN_VALUE without a measure result.
     */
    @Override
    public int indexOf(ScopeHolder holder) {
        if (!hasMeasureResult()) {
            return Integer.MIN_VALUE;
        }
        return calculateAlignmentLine(holder);
    }

    /**
     * The layout node this placeable belongs to (a ruler scope tells its layout delegate when the
     * coordinates are read).
     */
    public UiNode getParentNode() {
        return (UiNode) getLayoutTreeNode();
    }

    /**
     * Stores the measured size, packed width high and height low (Compose's measuredSize).
     */
    public final void setMeasuredSize(long size) {
        setPackedSize(size);
    }

    /**
     * Runs the measure result's rulers block in this placeable's ruler scope (Compose's
     * captureRulers); not while placing only for alignment lines.
     */
    public final void updateRulers(MeasuredTarget result) {
        if (this.placingForAlignment || result == null) {
            return;
        }
        ScopeInitializer rulers = result.getInitializer();
        if (rulers != null) {
            RulerScope scope = this.rulerScope;
            if (scope == null) {
                scope = new RulerScope(this);
                this.rulerScope = scope;
            }
            rulers.invoke(scope);
        }
    }

    /**
     * Tells the lookahead pass of the coordinator's layout node that its alignment lines changed.
     */
    public static void invalidateAlignmentLines(CoordinatorNode node) {
        LookaheadPassState passState = node.treeNode.layoutDelegate.lookaheadPass;
        if (passState != null) {
            passState.alignmentTracker.onAlignmentsChanged();
        }
    }

    @Override
    public final float getScale() {
        return getDensity();
    }

    @Override
    public final float getUnitSize() {
        return getFontScale();
    }

    @Override
    public final float fromDp(float value) {
        return getDensity() * value;
    }

    @Override
    public final int toRoundedInt(float value) {
        return CommonHelpers.toRoundedPx(this, value);
    }

    @Override
    public final long toLongUnits(long size) {
        return CommonHelpers.toPxPacked(size, this);
    }

    @Override
    public final float toFloatUnits(long value) {
        return CommonHelpers.spToPxFloat(value, this);
    }

    @Override
    public final float toDp(long value) {
        return CommonHelpers.spToPx(value, this);
    }

    @Override
    public final long toLongValue(float value) {
        return CommonHelpers.pxToSpPacked(this, toPixels(value));
    }

    @Override
    public final float toFloatFromInt(int value) {
        return value / getDensity();
    }

    @Override
    public final float toPixels(float value) {
        return value / getDensity();
    }

    @Override
    public boolean isLookingAhead() {
        return isLookahead();
    }

    /**
     * Whether this is the main pass, not the lookahead one.
     */
    @Override
    public boolean isLayoutReady() {
        return !isLookahead();
    }

    @Override
    public MeasuredTarget measureLayout(int width, int height, Map alignmentLines, ScopeInitializer placementBlock) {
        return layout(width, height, alignmentLines, placementBlock);
    }

    /**
     * A measure result of the given size and alignment lines whose placement runs placementBlock
     * (Compose's MeasureScope.layout).
     */
    @Override
    public MeasuredTarget layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        return new PlaceableLayoutResult(width, height, alignmentLines, placementBlock, this);
    }
}
