package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * The GL surface's gesture listener: a scroll is handed to the GL thread as a ScrollEvent on the
 * stage's scroll signal (distances as Android gives them, last position minus new one).
 */
public final class GestureCallback implements GestureDetector.OnGestureListener {
    public final AppGlSurface host;
    public final int kind;

    public GestureCallback(AppGlSurface host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        TouchEvent event = this.host.currentGlEvent;
        if (event == null) {
            return false;
        }
        MotionEvent copy = MotionEvent.obtain(e2);
        ScrollEvent scroll = new ScrollEvent(event, new MotionEventTouch(copy), distanceX, distanceY);
        // RunnableTask 6, on the GL thread: the stage's scroll signal gets the
        // event, then the copied MotionEvent is recycled.
        this.host.queueEvent(new RunnableTask(this.host, 6, scroll, copy));
        return true;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
