/*
 * Pans a drawing view in response to one-finger drags and owns the pinch detector, whose listener
 * is given this controller. handleTouch looks up the stored active pointer and measures how far it
 * moved since lastX/lastY. Depending on mode, it either applies that move to the active view's
 * draw matrix or just records a new start point. The draw matrix and its inverse are updated
 * together, so anything mapping touches back into canvas space sees a matching pair.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import yo.skyeraser.core.DrawingView;

/**
 * Transforms the drawing canvas in response to scale and drag gestures.
 */
public final class CanvasZoomPanController {
    public final Matrix baseMatrix = new Matrix();
    /**
     * Reused for every drag step and reset before each use, so no earlier translation carries
     * over.
     */
    public final Matrix transformMatrix = new Matrix();

    public final ScaleGestureDetector scaleDetector;

    public DrawingViewGestureListener primaryView;
    public DrawingViewGestureListener activeView;

    public float zoom = 1f;
    // Pinch zoom stops here (the photo fitted to the view).
    public float minZoom = 1f;
    public float lastX;
    public float lastY;

    public int mode = 4;
    public int activePointerId;

    public boolean scaling;
    public float scaleFactor;

    public CanvasZoomPanController(
            Context context
    ) {
        // The listener gets this controller so scale callbacks can reach its state.
        DrawingViewScaleListener listener = new DrawingViewScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, listener);
    }

    public final void handleTouch(MotionEvent event) {
        // activePointerId must already be set. The index is looked up on each event because the
        // same pointer can have a different index from one event to the next.
        int pointerIndex = event.findPointerIndex(activePointerId);
        float xPos = event.getX(pointerIndex);
        float yPos = event.getY(pointerIndex);

        float dx = event.getX(pointerIndex) - lastX;
        float dy = event.getY(pointerIndex) - lastY;

        int action = event.getActionMasked();
        // A secondary finger lifting only switches mode to 3 and returns, so no translation is
        // applied for that event.
        if (action == MotionEvent.ACTION_POINTER_UP) {
            mode = 3;
            return;
        }

        // mode is passed through MathUtils.toZeroBased, and the result picks the branch. Any other
        // result leaves both the view and the last position unchanged.
        int zeroBased = MathUtils.toZeroBased(mode);
        switch (zeroBased) {
            case 1: {
                Matrix m = transformMatrix;
                m.reset();
                // The two translations reduce to a move by (dx, dy). With last (100, 50) and the
                // finger now at (110, 45), the net shift is (10, -5).
                m.postTranslate(-lastX, -lastY);
                m.postTranslate(lastX + dx, lastY + dy);

                DrawingViewGestureListener listener = activeView;
                if (listener != null) {
                    DrawingView view = listener.drawingView;
                    Matrix ctm = view.drawMatrix;
                    ctm.postConcat(m);
                    Matrix imv = view.invertedDrawMatrix;
                    // The inverse is recomputed straight after the change, so it matches the new
                    // draw matrix.
                    ctm.invert(imv);
                    view.invalidate();
                }

                // Storing the current point makes the next delta incremental rather than measured
                // from where the drag began.
                lastX = xPos;
                lastY = yPos;
                break;
            }
            case 2: {
                mode = 2;
                // Records a start point without moving the view, so later drag steps measure from
                // here.
                lastX = xPos;
                lastY = yPos;
            }
        }
    }
}
