/*
 * Frame layout around the radar map that watches touches without taking them:
 * onInterceptTouchEvent returns false on every path, so children receive all events. On
 * ACTION_DOWN the interceptor callback decides whether the touch is a tile hit, and if so the
 * start point is stored. Moving at least touchSlop pixels on either axis drops that candidate. An
 * ACTION_UP while it is still pending dispatches the event through tapGesture.
 */
package yo.radar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Signal;
import unnamed.Callback2;
import unnamed.ThrowHelpers;
import unnamed.ViewBridge;
import unnamed.Vector2;

public final class MapTouchInterceptView extends FrameLayout {
    /**
     * Dispatched with the ACTION_UP event of a tile tap that stayed within the slop.
     */
    public final Signal tapGesture;
    /**
     * System touch slop in pixels, scaled for the screen density.
     */
    public final int touchSlop;
    public Callback2 interceptor;
    public boolean intercepting;
    public Vector2 touchOrigin;

    public MapTouchInterceptView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tapGesture = new Signal(false);
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes all tapGesture listeners so a detached view keeps no subscribers.
        this.tapGesture.removeAll();
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Callback2 tester = this.interceptor;
                // intercepting is reassigned only when an interceptor is set; the callback must
                // return a Boolean.
                if (tester != null && (this.intercepting = ((Boolean)tester.invoke(ev)).booleanValue()) == true) {
                    this.touchOrigin = new Vector2(ev.getX(), ev.getY());
                    ViewBridge.logVerbose("Radar::MapTouchInterceptView", "onInterceptTouchEvent: tile hit");
                }
                break;
            case MotionEvent.ACTION_UP:
                // intercepting is not cleared on UP; the next ACTION_DOWN with an interceptor
                // overwrites it.
                if(intercepting) {
                    ViewBridge.logVerbose("Radar::MapTouchInterceptView", "onTouch: tile click performed");
                    tapGesture.dispatch(ev);
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if(intercepting) {
                    Vector2 origin = touchOrigin;
                    if (origin == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return false;
                    }
                    float dx = Math.abs(ev.getX() - origin.values[0]);
                    float dy = Math.abs(ev.getY() - origin.values[1]);
                    // Example: with touchSlop 24, a move of dx 10, dy 30 cancels the tap, while dx
                    // 10, dy 20 keeps it.
                    if (dx >= this.touchSlop || dy >= this.touchSlop) {
                        ViewBridge.logVerbose("Radar::MapTouchInterceptView", "onTouch: tile touch cancel");
                        ViewBridge.logVerbose("Radar::MapTouchInterceptView", "resetInterceptionStatus");
                        this.intercepting = false;
                        this.touchOrigin = null;
                        return false;
                    }
                }
                break;
        }
        return false;
    }
}
