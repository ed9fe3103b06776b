/*
 * Watches touches on a RecyclerView without ever taking them. A finger coming down while the list
 * is still settling from a fling stops the scroll, so that touch halts the list. Because no
 * gesture is claimed, the touch hooks stay empty.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollStopListener implements RecyclerTouchListener, RecyclerView.OnItemTouchListener {
    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
    }

    // RecyclerView's form of the hook: never called, since onInterceptTouchEvent never claims a gesture.
    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING) {
            DebugLog.log("LandscapeOrganizerFragment", "stopScroll");
            recyclerView.stopScroll();
        }
        // False leaves every event to the list and its children.
        return false;
    }
}
