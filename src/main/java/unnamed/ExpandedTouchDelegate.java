/*
 * Forwards touches that begin inside a larger hit rectangle to a delegate view, and rewrites each
 * event's position before it is dispatched. The constructor fixes three rectangles: the hit area,
 * that area grown by the system touch slop, and the delegate's target area. A down event inside
 * the hit area sets isTouchInside. That flag then carries the gesture through its move, up and
 * cancel events; a gesture that did not start inside is not handled.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final Rect bounds;
    public final View delegateView;
    public boolean isTouchInside;
    public final Rect slopBounds;
    public final Rect targetBounds;
    public final int touchSlop;

    public ExpandedTouchDelegate(View delegateView, Rect bounds, Rect rect) {
        super(bounds, delegateView);
        touchSlop = ViewConfiguration.get(delegateView.getContext()).getScaledTouchSlop();
        this.bounds = new Rect();
        slopBounds = new Rect();
        targetBounds = new Rect();
        this.bounds.set(bounds);
        this.slopBounds.set(bounds);
        // A negative inset grows the rectangle, so bounds (0,0,100,100) with a slop of 8 become
        // (-8,-8,108,108).
        this.slopBounds.inset(-this.touchSlop, -this.touchSlop);
        this.targetBounds.set(rect);
        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Rect rect;
        int rawX = (int) motionEvent.getX();
        int rawY = (int) motionEvent.getY();
        int action = motionEvent.getAction();
        boolean withinSlop = true;
        boolean shouldDispatch = false;
        if (action == MotionEvent.ACTION_DOWN) {
            if (this.bounds.contains(rawX, rawY)) {
                this.isTouchInside = true;
                shouldDispatch = true;
            }
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE) {
            // Cancel ends tracking and is forwarded only if a tracked gesture was under way.
            if (action == MotionEvent.ACTION_CANCEL) {
                boolean wasInside = this.isTouchInside;
                this.isTouchInside = false;
                shouldDispatch = wasInside;
            } else {
                withinSlop = false;
            }
        } else {
            boolean wasInside = this.isTouchInside;
            shouldDispatch = wasInside;
            if (wasInside) {
                boolean inSlop = this.slopBounds.contains(rawX, rawY);
                if (!inSlop) withinSlop = false;
                shouldDispatch = true;
            }
        }
        if (!shouldDispatch) return false;
        rect = this.targetBounds;
        View view = this.delegateView;
        // Events inside the target area are shifted into target coordinates: with target left 50
        // and top 50, a touch at (60,70) becomes (10,20). Events that have left the slop area are
        // shifted the same way, even though they lie outside the target.
        if (!withinSlop || rect.contains(rawX, rawY)) {
            motionEvent.setLocation((float)(rawX - rect.left), (float)(rawY - rect.top));
        } else {
            // Touches outside the target area land on the delegate's centre
            motionEvent.setLocation((float)(view.getWidth() / 2), (float)(view.getHeight() / 2));
        }
        return view.dispatchTouchEvent(motionEvent);
    }
}
