/*
 * Applies pinch-zoom gestures to a DrawingView through its CanvasZoomPanController and keeps the
 * controller's zoom between minZoom and 100. Each onScale builds an incremental matrix,
 * concatenates it onto the view's drawMatrix and refreshes the inverse. onScaleBegin and
 * onScaleEnd set the controller's mode around the gesture.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import yo.skyeraser.core.DrawingView;

public final class DrawingViewScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Focus point of the previous scale event; onScaleBegin sets its first value.
     */
    public float lastFocusX;
    public float lastFocusY;
    public final CanvasZoomPanController controller;

    public DrawingViewScaleListener(CanvasZoomPanController cz) {
        super();
        this.lastFocusX = 0.0F;
        this.lastFocusY = 0.0F;
        this.controller = cz;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        CanvasZoomPanController controller = this.controller;
        Matrix matrix = controller.baseMatrix;
        float newZoom = controller.zoom * factor;

        // A step is rejected if it would cross either bound. For example, zoom 95 with factor 1.1
        // gives 104.5, which is over 100, so zoom stays at 95.
        boolean minBound = newZoom < controller.minZoom;
        boolean maxBound = newZoom > 100.0F;
        if (minBound || maxBound) {
            DebugLog.debug("DrawingView::DrawingViewScaleAndDragController", "onScale: min=%b, max=%b", minBound, maxBound);
            // Returning true marks the event as handled, so the detector does not carry the
            // rejected movement into the next event.
            return true;
        }

        controller.zoom = newZoom;
        float px = detector.getFocusX();
        float py = detector.getFocusY();
        matrix.reset();
        matrix.postTranslate(-px, -py);
        matrix.postScale(factor, factor);
        matrix.postTranslate(px - lastFocusX + px, py - lastFocusY + py);

        this.lastFocusX = px;
        this.lastFocusY = py;

        DrawingViewGestureListener primary = controller.primaryView;
        if (primary != null) {
            DrawingView dv = primary.drawingView;
            // Each step is composed onto the existing matrix, so zoom builds up over the gesture.
            // The inverse is recomputed at once so it never falls behind drawMatrix.
            dv.drawMatrix.postConcat(matrix);
            dv.drawMatrix.invert(dv.invertedDrawMatrix);
            dv.invalidate();
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        this.controller.mode = 1;
        this.lastFocusX = detector.getFocusX();
        this.lastFocusY = detector.getFocusY();
        return super.onScaleBegin(detector);
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        this.controller.mode = 3;
        DebugLog.info("DrawingView::DrawingViewScaleAndDragController", "onScaleEnd: factor=%f", this.controller.zoom);
    }
}
