/*
 * Layout and layer node that holds a block to run against a layer scope. measure() lays the frame
 * out at its own width and height and hands placement to a callback. setCallback() gets the node's
 * coordinator and either reads the shape and clip already stored on it, or runs the block on a
 * shared, freshly reset scope to compute them. The shape is then applied to the listener only when
 * clipping is on.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends ItemKey implements MeasureHost, PlayerControl {
    /**
     * Mutable, so the block can be replaced; each setCallback() call without stored layer state
     * runs the current block.
     */
    public ScopeInitializer block;

    public BlockGraphicsLayerModifier(ScopeInitializer scopeInitializer) {
        this.block = scopeInitializer;
    }

    /**
     * All four flag methods return false unconditionally.
     */
    @Override
    public final boolean isMergingSemantics() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final MeasuredTarget measure(MeasureContext measureContext, FrameProvider frameProvider, long j) {
        SizedLayout frameAt = frameProvider.getFrameAt(j);
        EmptyMap emptyMap = EmptyMap.INSTANCE;
        int i = frameAt.width;
        int i2 = frameAt.height;
        // No alignment lines are reported, only the frame's own size; placing the frame is left to
        // the callback, which receives this node.
        return measureContext.layout(i, i2, emptyMap, (kotlin.jvm.functions.Function1) new MultiCaseCallback(2, frameAt, this));
    }

    @Override
    public final void setCallback(EventListener3 eventListener3) {
        EventSource eventSource;
        boolean z;
        NodeCoordinates node = IndexChecker.requireCoordinator(this, 2);
        if (node.hasLayerState) {
            eventSource = (EventSource) node.layerShape;
            z = node.layerClip;
        } else {
            // the shared scope is created once and reset before each use
            LayerScope sharedScope = AppUtilsKt.instance;
            if (sharedScope == null) {
                AppUtilsKt.instance = new LayerScope();
            } else {
                sharedScope.reset();
            }
            LayerScope layerScope = AppUtilsKt.instance;
            // Density and size are copied from the node before the block runs, so the block can
            // read them from the scope.
            layerScope.density = node.layoutNode.density;
            layerScope.size = AnalyticsHolder.toSize(node.getSize());
            StateSnapshot currentSnapshot = WeatherUtils.currentSnapshot();
            // The read observer is captured before the nested snapshot is taken, so both can be
            // restored together after the block finishes.
            ScopeInitializer readObserver = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
            StateSnapshot nestedSnapshot = WeatherUtils.takeNestedSnapshot(currentSnapshot);
            try {
                this.block.invoke(layerScope);
            } finally {
                WeatherUtils.applyReusedSnapshot(currentSnapshot, nestedSnapshot, readObserver);
            }
            eventSource = layerScope.shape;
            z = layerScope.clip;
        }
        // When clip is off, the shape is ignored.
        if (z) {
            ShapeSupport.applyShape(eventListener3, eventSource);
        }
    }

    public final String toString() {
        return "BlockGraphicsLayerModifier(block=" + this.block + ")";
    }
}
