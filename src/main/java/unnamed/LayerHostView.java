package unnamed;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * The child view a ViewLayer adds to its container (Compose's layer.view.ViewLayer): ViewLayer.record
 * stores the density, layout direction, parent layer and draw block here, and this view runs the
 * block through the shared canvas holder and draw scope whenever it draws. The outline set by
 * ViewLayer.setOutline is reported through the view's outline provider.
 */
public final class LayerHostView extends View {
    /**
     * Reports the layer's outline, if one was set, as the view's outline.
     */
    private static final ViewOutlineProvider LAYER_OUTLINE_PROVIDER = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            if (view instanceof LayerHostView) {
                Outline layerOutline = ((LayerHostView) view).layerOutline;
                if (layerOutline != null) {
                    outline.set(layerOutline);
                }
            }
        }
    };

    public final NoLayoutViewGroup ownerView;

    public final LayerCanvasHolder canvasHolder;

    public final DrawParamsHolder drawScope;

    public Outline layerOutline;

    public UnitConverter density;

    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public TaskLambda drawBlock;

    public LayerState parentLayer;

    private boolean canUseCompositingLayer = true;

    private boolean isInvalidated;

    public LayerHostView(NoLayoutViewGroup ownerView, LayerCanvasHolder canvasHolder, DrawParamsHolder drawScope) {
        super(ownerView.getContext());
        this.ownerView = ownerView;
        this.canvasHolder = canvasHolder;
        this.drawScope = drawScope;
        setWillNotDraw(false);
        setOutlineProvider(LAYER_OUTLINE_PROVIDER);
    }

    /**
     * Whether the view may be drawn through a compositing layer; a change redraws the view.
     */
    public final void setCanUseCompositingLayer$ui_graphics(boolean canUse) {
        if (this.canUseCompositingLayer != canUse) {
            this.canUseCompositingLayer = canUse;
            invalidate();
        }
    }

    @Override
    public boolean hasOverlappingRendering() {
        return this.canUseCompositingLayer;
    }

    @Override
    public void invalidate() {
        // Repeated requests before the next draw are dropped.
        if (!this.isInvalidated) {
            this.isInvalidated = true;
            super.invalidate();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        AndroidRenderCanvas renderCanvas = this.canvasHolder.androidCanvas;
        Canvas previousInternal = renderCanvas.internalCanvas;
        renderCanvas.internalCanvas = canvas;
        DrawParams2 params = this.drawScope.params;
        UnitConverter previousDensity = params.density;
        LayoutDirection previousLayoutDirection = params.layoutDirection;
        RenderCanvas previousCanvas = params.canvas;
        long previousSize = params.size;
        // The view's own size is the draw size; the scope's parameters are restored afterwards.
        params.density = this.density;
        params.layoutDirection = this.layoutDirection;
        params.canvas = renderCanvas;
        params.size = InlineDensity.pack(getWidth(), getHeight());
        renderCanvas.save();
        if (this.drawBlock != null) {
            this.drawBlock.invoke(this.drawScope);
        }
        renderCanvas.restore();
        params.density = previousDensity;
        params.layoutDirection = previousLayoutDirection;
        params.canvas = previousCanvas;
        params.size = previousSize;
        renderCanvas.internalCanvas = previousInternal;
        this.isInvalidated = false;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public void forceLayout() {
    }
}
