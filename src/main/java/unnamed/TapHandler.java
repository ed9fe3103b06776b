/*
 * Reacts to a touch-down on a view by passing the callback holder to the owner's callbacks, if any
 * are set, and consumes that touch. Other actions are not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TapHandler implements View.OnTouchListener {
    public final SubscriptionViewHolder owner;
    public final SubscriptionViewHolder callback;

    public TapHandler(SubscriptionViewHolder bubbleView, SubscriptionViewHolder momentOptionsIcon) {
        this.owner = bubbleView;
        this.callback = momentOptionsIcon;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // event must be non-null, since getClass throws on null.
        event.getClass();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MultiActionFunction momentOptionsCallback = owner.callbacks;
            if (momentOptionsCallback != null) {
                momentOptionsCallback.invoke(callback);
            }

            // Returns true even when no callbacks are set, so the down event is consumed either
            // way.
            return true;
        } else {
            return false;
        }
    }
}
