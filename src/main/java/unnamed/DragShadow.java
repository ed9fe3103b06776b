/*
 * Draws a drag shadow by running a drawing callback on the framework canvas, wrapped in an
 * AndroidRenderCanvas. For the call, a DrawParamsHolder's density, layout direction, canvas and
 * size are swapped to this builder's values, then restored afterwards. The shadow's size comes
 * from packedSize, and the touch point is its center.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;
import androidx.compose.ui.unit.LayoutDirection;

public final class DragShadow extends View.DragShadowBuilder {
    /**
     * Two floats packed as raw bits: width in the high 32 bits, height in the low 32.
     */
    public final long packedSize;
    public final ScopeInitializer drawer;
    public final DensityImpl stage;

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawParamsHolder scope = new DrawParamsHolder();
        Canvas sharedCanvas = CanvasUtil.sharedCanvas;
        AndroidRenderCanvas androidRenderCanvas = new AndroidRenderCanvas();
        androidRenderCanvas.internalCanvas = canvas;
        DrawParams2 params = scope.params;
        UnitConverter previousDensity = params.density;
        LayoutDirection previousLayoutDirection = params.layoutDirection;
        RenderCanvas previousCanvas = params.canvas;
        long previousSize = params.size;
        params.density = this.stage;
        // Left-to-right layout is forced for the shadow drawing.
        params.layoutDirection = LayoutDirection.Ltr;
        params.canvas = androidRenderCanvas;
        params.size = this.packedSize;
        androidRenderCanvas.save();
        this.drawer.invoke(scope);
        // Restores the canvas state saved just before the callback ran.
        canvas.restore();
        params.density = previousDensity;
        params.layoutDirection = previousLayoutDirection;
        params.canvas = previousCanvas;
        params.size = previousSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        // Each side is divided by the density and converted back with toRoundedPx; e.g. width
        // 200.4 at density 2 becomes 100.2 before rounding.
        float f = Float.intBitsToFloat((int) (this.packedSize >> 32));
        long j = this.packedSize;
        DensityImpl density = this.stage;
        point.set(CommonHelpers.toRoundedPx(density, f / density.density), CommonHelpers.toRoundedPx(density, Float.intBitsToFloat((int) (j & 4294967295L)) / density.density));
        // Integer halving puts the touch point at the center, e.g. 101 by 60 gives (50, 30).
        point2.set(point.x / 2, point.y / 2);
    }

    public DragShadow(DensityImpl densityImpl, long j, ScopeInitializer scopeInitializer) {
        this.stage = densityImpl;
        this.packedSize = j;
        this.drawer = scopeInitializer;
    }
}
