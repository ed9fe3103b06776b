/*
 * Caches one draw result per set of inputs. On the first draw after an invalidation, setListener
 * clears drawState.cache, rebuilds it inside ViewBridge.observeReads through an ActionLambda, and
 * throws if nothing was stored. Later draws reuse the cached target until density, layout
 * direction, layout, reset or requestUpdate call invalidateDraw. invalidateDraw drops the cache
 * and asks for a redraw. Density and layout direction come from the node's layout node, and the
 * size from its coordinator.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class DrawingModifierNode extends ItemKey implements WgListener3, TimedLayoutContext, Listenable, StateOwner {
    public final ScopeInitializer owner;
    public final DensityDelegate drawState;
    /**
     * True while drawState.cache holds a result built since the last invalidateDraw.
     */
    public boolean drawn;

    public DrawingModifierNode(DensityDelegate state, ScopeInitializer owner) {
        this.drawState = state;
        this.owner = owner;
        // Links the holder back to this node.
        state.source = this;
    }

    @Override
    public final void requestUpdate() {
        invalidateDraw();
    }

    @Override // unnamed.WgListener3
    public final void setListener(ContentCanvas listener) {
        if (!this.drawn) {
            DensityDelegate drawResultHolder = drawState;
            // Cleared before the build so the check below sees only a result produced by this
            // build.
            drawResultHolder.cache = null;
            ViewBridge.observeReads(this, new ActionLambda(5, this, drawResultHolder));
            if (drawResultHolder.cache == null) {
                throw MathUtils.throwUnreachable("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        Cache unwrappedWgListener = drawState.cache;

        if (unwrappedWgListener == null) {
            throw new NullPointerException();
        }

        ((ScopeInitializer) unwrappedWgListener.target).invoke(listener);
    }

    @Override
    public final UnitConverter getRenderContext() {
        return IndexChecker.requireLayoutNode(this).density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return IndexChecker.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final long getTimeMillis() {
        return AnalyticsHolder.toSize(IndexChecker.requireCoordinator(this, 4).getSize());
    }

    @Override
    public final void onPlaced() {
    }

    @Override
    public final void onDensityChanged() {
        invalidateDraw();
    }

    @Override
    public final void onDirectionChanged() {
        invalidateDraw();
    }

    @Override
    public final void reset() {
        invalidateDraw();
    }

    @Override
    public final void onLayoutChanged() {
        invalidateDraw();
    }

    /**
     * The flag and the cache are cleared together so the next draw rebuilds, then a redraw is
     * requested.
     */
    public final void invalidateDraw() {
        this.drawn = false;
        this.drawState.cache = null;
        AbstractState.requestRedraw(this);
    }
}
