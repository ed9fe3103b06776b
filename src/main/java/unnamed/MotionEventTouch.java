/*
 * Adapts an Android MotionEvent to TouchEvent. It takes the action and x/y at construction and
 * keeps the native event for later queries.
 */
package unnamed;

import android.view.MotionEvent;

public final class MotionEventTouch extends TouchEvent {
    @Override
    public final int getPhase() {
        // The phase reported is the event's pointer count.
        return ((MotionEvent) getNativeEvent()).getPointerCount();
    }

    public MotionEventTouch(MotionEvent nativeEvent) {
        super(nativeEvent.getAction(), nativeEvent.getX(), nativeEvent.getY());
        this.nativeEvent = nativeEvent;
    }
}
