package unnamed;

import yo.skyeraser.core.DrawingView;

/**
 * The drawing view that the zoom and pan gestures move (its draw and transform matrices).
 */
public final class DrawingViewGestureListener {
    public final DrawingView drawingView;

    public DrawingViewGestureListener(DrawingView drawingView) {
        this.drawingView = drawingView;
    }
}
