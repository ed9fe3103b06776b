/*
 * Turns a fling along the configured axis into a FocusDirection passed to the state's action. Axis
 * 1 uses horizontal velocity and axis 2 vertical. The other gesture callbacks only accept the
 * event.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingGestureListener implements GestureDetector.OnGestureListener {
    public final FlingState state;

    public FlingGestureListener(FlingState flingState) {
        this.state = flingState;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Returning true from onDown lets GestureDetector go on to report scrolls and flings for
        // this gesture.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        FlingState flingState = this.state;
        ComposeViewAction composeViewAction = flingState.action;
        // While enabled is true, the fling is consumed and no action runs.
        if (flingState.enabled) {
            return true;
        }
        // The velocity along the axis must strictly exceed the other one. For example, axis 1 with
        // f 800 and f2 300 passes, and a positive f gives direction 1, a negative one direction 2.
        // Equal magnitudes do nothing, as does any axis other than 1 or 2.
        int i = flingState.axis;
        int i2 = 2;
        if (i == 1) {
            if (Math.abs(f) <= Math.abs(f2)) {
                return true;
            }
            if (f > 0.0f) {
                i2 = 1;
            }
            composeViewAction.invoke(new FocusDirection(i2));
        } else if (i != 2) {
            return true;
        } else {
            // The same rule applies vertically: f2 -900 with f 100 gives direction 2.
            if (Math.abs(f2) <= Math.abs(f)) {
                return true;
            }
            if (f2 > 0.0f) {
                i2 = 1;
            }
            composeViewAction.invoke(new FocusDirection(i2));
        }
        // Every path returns true, so the fling counts as handled even when no action ran.
        return true;
    }
}
