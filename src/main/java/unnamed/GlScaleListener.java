/*
 * Passes Android scale-gesture callbacks to the GL surface. Each callback wraps the surface's
 * current touch event, the gesture focus and the scale factor in a ScaleChangeEvent. It tags the
 * event with a phase code: 0 while scaling, 1 at begin, 2 at end. It then queues a task carrying
 * the same code on the surface. All three callbacks need currentGlEvent to be set.
 */
package unnamed;

import android.view.ScaleGestureDetector;

public final class GlScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final AppGlSurface host;
    
    public GlScaleListener(AppGlSurface host) {
        this.host = host;
    }
    
    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // The getClass call dereferences the detector, so a null detector fails here with a
        // NullPointerException.
        detector.getClass();
        AppGlSurface host = this.host;
        TouchEvent event = host.currentGlEvent;
        if (event != null) {
            // Returning true tells the detector the scale was handled, so it resets its scale
            // factor for the next step.
            host.queueEvent(new GlScaleTask(host, new ScaleChangeEvent(event, detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor(), 0), 0));
            return true;
        }
        else {
            // With no current touch event an illegal-state error is raised; the false is returned
            // only if that helper returns.
            ThrowHelpers.throwIllegalState("Required value was null.");
            return false;
        }
    }
    
    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        detector.getClass();
        AppGlSurface host = this.host;
        TouchEvent event = host.currentGlEvent;
        if (event != null) {
            // Returning true lets the detector go on tracking this gesture.
            host.queueEvent(new GlScaleTask(host, new ScaleChangeEvent(event, detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor(), 1), 1));
            return true;
        }
        else {
            ThrowHelpers.throwIllegalState("Required value was null.");
            return false;
        }
    }
    
    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        detector.getClass();
        AppGlSurface host = this.host;
        TouchEvent event = host.currentGlEvent;
        if (event != null) {
            // The end phase uses code 2 and has no result to return to the detector.
            host.queueEvent(new GlScaleTask(host, new ScaleChangeEvent(event, detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor(), 2), 2));
            return;
        }
        else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }
    }
}
