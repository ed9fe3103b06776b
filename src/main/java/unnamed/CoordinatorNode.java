package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import java.util.HashSet;

/**
 * One coordinator of a layout node's chain (Compose's NodeCoordinator): it measures, places, draws
 * and hit-tests its part of the modifier chain, and is the layout coordinates of that part. inner
 * is the coordinator it wraps and outer (also wrappedBy) the one wrapping it; the outermost
 * coordinator of a node is wrapped by its parent's innermost. Positions are packed int offsets
 * (x high, y low); coordinates handed in and out are packed float offsets.
 */
public abstract class CoordinatorNode extends ChainNode implements Coordinates {
    /**
     * The graphics-layer scope that layer blocks run in (Compose's graphicsLayerScope), shared by
     * all coordinators as layer blocks run one at a time on the main thread.
     */
    public static final LayerScope sharedLayerScope = new LayerScope();

    /**
     * The layout node this coordinator belongs to.
     */
    public final UiNode treeNode;
    /**
     * The coordinator this one wraps, null at the innermost of the root's chain.
     */
    public CoordinatorNode inner;
    /**
     * The coordinator that wraps this one; the same coordinator as wrappedBy.
     */
    public CoordinatorNode outer;
    /**
     * The owner of the tree (the node's), which is told when a layer's clipping changes.
     */
    public NodeOwner owner;
    /**
     * The shape and clip the layer block last gave (Compose's lastShape and lastClip); they are
     * compared on each run, and the owner is told of a change after the first run.
     */
    public EventSource layerShape;
    public boolean layerClip;
    /**
     * Set once the layer block has run for this coordinator; only later runs tell the owner.
     */
    public boolean layerInitialized;
    /**
     * The layer block of the last placement (Compose's layerBlock), null without a layer.
     */
    public ScopeInitializer layerBlock;
    public float zIndex;
    public MeasuredTarget measureResult;

    public CoordinatorNode(UiNode treeNode) {
        this.treeNode = treeNode;
        this.hostNode = treeNode;
        this.owner = treeNode.owner;
    }

    /**
     * The last modifier node of the chain part this coordinator covers (Compose's tail).
     */
    public abstract ItemKey getTail();

    /**
     * The lookahead delegate, null when the node is not in a lookahead scope.
     */
    public abstract LookaheadWrapper getLookaheadWrapper();

    /**
     * Creates the lookahead delegate if it is missing.
     */
    public abstract void ensureLookaheadLayer();

    /**
     * Measures this coordinator's part of the chain with the constraints and returns itself as
     * the placeable (Compose's Measurable.measure).
     */
    public abstract SizedLayout measure(long constraints);

    /**
     * Draws the content this coordinator wraps into canvas (Compose's performDraw).
     */
    public abstract void drawContent(RenderCanvas canvas, DrawLayer graphicsLayer);

    /**
     * Hit-tests what this coordinator wraps (Compose's hitTestChild).
     */
    public abstract void hitTestChild(HitSource hitTestSource, long pointerPosition, HitResult hitTestResult, int hitDepth, boolean isInLayer);

    @Override
    public final LookaheadWrapper getLookaheadDelegate() {
        return getLookaheadWrapper();
    }

    /**
     * The lookahead delegate under the name LookaheadWrapper reads.
     */
    public final LookaheadWrapper getLookahead() {
        return getLookaheadWrapper();
    }

    public final ItemKey getNode() {
        return getTail();
    }

    @Override
    public float getFontScale() {
        return this.treeNode.density.getUnitSize();
    }

    @Override
    public float getDensity() {
        return this.treeNode.density.getScale();
    }

    @Override
    public final PlaceableNode getChild() {
        return this.inner;
    }

    @Override
    public final PlaceableNode getParent() {
        return this.outer;
    }

    @Override
    public final Coordinates getCoordinates() {
        return this;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final MeasuredTarget getMeasureResult() {
        MeasuredTarget result = this.measureResult;
        if (result == null) {
            throw new IllegalStateException("Asking for measurement result of unmeasured layout modifier");
        }
        return result;
    }

    /**
     * Stores the result and takes its size as the measured size.
     */
    public final void setMeasureResult(MeasuredTarget result) {
        this.measureResult = result;
        if (result != null) {
            setMeasuredSize((long) result.getWidth() << 32 | result.getHeight() & 0xffffffffL);
        }
    }

    /**
     * The constraints this coordinator is measured with (Compose's measurementConstraints).
     */
    public final void setMeasurementConstraints(long constraints) {
        setPackedScale(constraints);
    }

    /**
     * Called once a measure has stored its result; coordinators with nodes that want to hear of
     * it override this.
     */
    public void onMeasured() {
    }

    @Override
    public final LayoutHostNode getLayoutTreeNode() {
        return this.treeNode;
    }

    @Override
    public final long getPosition() {
        return this.position;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.treeNode.layoutDirection;
    }

    /**
     * The parent data of this coordinator's part of the chain; no node of the copy provides any.
     */
    @Override
    public Object getParentData() {
        return null;
    }

    @Override
    public final void replace() {
        placeAt(this.position, this.zIndex, this.layerBlock);
    }

    @Override
    public final boolean isLookahead() {
        return false;
    }

    /**
     * Moves this coordinator to position with its z-index and layer block (Compose's placeSelf):
     * a moved coordinator moves its layer, or has the parent redraw when it has none.
     */
    public final void placeSelf(long position, float zIndex, ScopeInitializer layerBlock) {
        this.layerBlock = layerBlock;
        if (!PackedIntPair.equalPacked(this.position, position)) {
            this.position = position;
            DrawLayer layer = this.layer;
            if (layer != null) {
                layer.setLayerSize(position);
            } else if (this.wrappedBy != null && this.wrappedBy.layer != null) {
                this.wrappedBy.layer.invalidate();
            }
        }
        this.zIndex = zIndex;
    }

    /**
     * Runs the layer block in the shared layer scope (ActionLambda, case 10) and has the layer
     * redraw with the new properties (Compose's updateLayerParameters).
     */
    public final void updateLayer(boolean invokeOnLayoutChange) {
        ScopeInitializer block = this.layerBlock;
        if (block != null) {
            LayerScope scope = sharedLayerScope;
            scope.reset();
            scope.density = this.treeNode.density;
            scope.layoutDirection = this.treeNode.layoutDirection;
            scope.size = MemoryUtils.packOffset(this.width, this.height);
            new ActionLambda(10, block, this).invoke();
            DrawLayer layer = this.layer;
            if (layer != null) {
                layer.invalidate();
            }
        }
    }

    @Override
    public final boolean isAttached() {
        return getTail().attached;
    }

    /**
     * Tells the node's layout delegate that these coordinates were read (Compose's
     * onCoordinatesUsed).
     */
    public final void onCoordinatesUsed() {
        this.treeNode.layoutDelegate.onChanged();
    }

    @Override
    public final long getSize() {
        return (long) this.width << 32 | this.height & 0xffffffffL;
    }

    @Override
    public final Coordinates getParentLayoutCoordinates() {
        CoordinatorNode outermost = (CoordinatorNode) this.treeNode.nodes.outermost;
        return outermost != null ? outermost.wrappedBy : null;
    }

    @Override
    public final Coordinates getParentCoordinates() {
        return this.wrappedBy;
    }

    /**
     * The offset in the wrapping coordinator of an offset in this one (its position added).
     */
    public final long toParentPosition(long position) {
        return OffsetMath.plus(position, this.position);
    }

    /**
     * The offset in this coordinator of an offset in the wrapping one (its position taken off).
     */
    public final long fromParentPosition(long position) {
        return OffsetMath.plus(position, PackedIntPair.subtractPacked(0L, this.position));
    }

    /**
     * The offset in the root of an offset in this coordinator, summed up the wrapping chain.
     */
    @Override
    public final long localToWindow(long relativeToLocal) {
        long offset = relativeToLocal;
        for (CoordinatorNode node = this; node != null; node = node.wrappedBy) {
            offset = node.toParentPosition(offset);
        }
        return offset;
    }

    @Override
    public final long windowToLocal(long relativeToWindow) {
        return OffsetMath.subtract(relativeToWindow, localToWindow(0L));
    }

    @Override
    public final long localPositionOf(Coordinates sourceCoordinates, long relativeToSource) {
        return windowToLocal(sourceCoordinates.localToWindow(relativeToSource));
    }

    @Override
    public final long positionRelativeTo(Coordinates sourceCoordinates, long relativeToSource) {
        return localPositionOf(sourceCoordinates, relativeToSource);
    }

    /**
     * sourceCoordinates' bounds in this coordinator; with clipBounds they are clipped to this
     * coordinator's size.
     */
    @Override
    public final Rect2 localBoundingBoxOf(Coordinates sourceCoordinates, boolean clipBounds) {
        long topLeft = localPositionOf(sourceCoordinates, 0L);
        long size = sourceCoordinates.getSize();
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        Rect2 bounds = new Rect2(left, top, left + (int) (size >> 32), top + (int) (size & 0xffffffffL));
        return clipBounds ? bounds.intersect(new Rect2(0.0F, 0.0F, this.width, this.height)) : bounds;
    }

    /**
     * The nearest coordinator that wraps both this one and other (each counts as wrapping itself).
     */
    public final CoordinatorNode findCommonAncestor(CoordinatorNode other) {
        HashSet<CoordinatorNode> chain = new HashSet<>();
        for (CoordinatorNode node = this; node != null; node = node.wrappedBy) {
            chain.add(node);
        }
        for (CoordinatorNode node = other; node != null; node = node.wrappedBy) {
            if (chain.contains(node)) {
                return node;
            }
        }
        return null;
    }

    /**
     * The first modifier node of the kind in this coordinator's part of the chain (Compose's
     * head), or null.
     */
    public final ItemKey findHead(int kind) {
        ItemKey tail = getTail();
        CoordinatorNode wrapping = this.wrappedBy;
        ItemKey node = wrapping != null && wrapping.treeNode == this.treeNode ? wrapping.getTail().child : this.treeNode.nodes.head;
        for (; node != null && (node.aggregateChildKindSet & kind) != 0; node = node.child) {
            if ((node.kindSet & kind) != 0) {
                return node;
            }
            if (node == tail) {
                break;
            }
        }
        return null;
    }

    /**
     * Whether pointerPosition (a packed float offset) lies inside the measured size.
     */
    public final boolean isPointerInBounds(long pointerPosition) {
        float x = Float.intBitsToFloat((int) (pointerPosition >> 32));
        float y = Float.intBitsToFloat((int) (pointerPosition & 0xffffffffL));
        return x >= 0.0F && y >= 0.0F && x < this.width && y < this.height;
    }

    /**
     * The minimum touch target size, 48 by 48 dp in pixels, packed as float bits.
     */
    public final long minTouchTargetSize() {
        float side = fromDp(48.0F);
        return MemoryUtils.packOffset(side, side);
    }

    /**
     * The squared distance of pointerPosition from the measured bounds when it lies within the
     * padding that grows them to minTouchTargetSize, else positive infinity.
     */
    public final float touchTargetDistance(long pointerPosition, long minTouchTargetSize) {
        float minWidth = Float.intBitsToFloat((int) (minTouchTargetSize >> 32));
        float minHeight = Float.intBitsToFloat((int) (minTouchTargetSize & 0xffffffffL));
        if (this.width >= minWidth && this.height >= minHeight) {
            return Float.POSITIVE_INFINITY;
        }
        float padX = Math.max(0.0F, (minWidth - this.width) / 2.0F);
        float padY = Math.max(0.0F, (minHeight - this.height) / 2.0F);
        float x = Float.intBitsToFloat((int) (pointerPosition >> 32));
        float y = Float.intBitsToFloat((int) (pointerPosition & 0xffffffffL));
        float dx = Math.max(0.0F, x < 0.0F ? -x : x - this.width);
        float dy = Math.max(0.0F, y < 0.0F ? -y : y - this.height);
        if ((padX > 0.0F || padY > 0.0F) && dx <= padX && dy <= padY) {
            return dx * dx + dy * dy;
        }
        return Float.POSITIVE_INFINITY;
    }

    /**
     * Hit-tests this coordinator at pointerPosition: what it wraps is tested when the pointer is
     * inside its bounds or no node of the source's kind stands in this part of the chain.
     */
    public final void hitTest(HitSource hitTestSource, long pointerPosition, HitResult hitTestResult, int hitDepth, boolean isInLayer) {
        ItemKey head = findHead(hitTestSource.kind);
        if (head == null || isPointerInBounds(pointerPosition)) {
            hitTestChild(hitTestSource, pointerPosition, hitTestResult, hitDepth, isInLayer);
        }
    }
}
