package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drag and swipe helper of the location search's suggestion list (the list's item touch helper):
 * decorates the list, tracks the item being dragged and the items whose removal is animated, and
 * leaves the item's look to its callback.
 */
public final class SuggestionDecoration extends RecyclerView.ItemDecoration implements RecyclerView.OnChildAttachStateChangeListener {
    public final ActivityResultController callback;
    /** The same callback, as the removal animations finish items through it. */
    public final ActivityResultController removeAnimator;
    public final ArrayList items = new ArrayList();
    public final List<View> pendingViews = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerView.ViewHolder pendingItem;
    public VelocityTracker velocityTracker;
    public LongPressDragListener longPressListener;
    public GestureDetectorHolder gestureDetectorHolder;
    public View trackedView;
    public float startInset;
    public float endInset;
    public int touchSlop;
    public float dragX;
    public float dragY;
    public int actionState;

    /** Hands the list's touches to the long-press detector; never takes the gesture over. */
    public final RecyclerView.OnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (gestureDetectorHolder != null) {
                gestureDetectorHolder.detector.onTouchEvent(e);
            }
            return false;
        }
    };

    public SuggestionDecoration(ActivityResultController callback) {
        this.callback = callback;
        this.removeAnimator = callback;
    }

    /** Makes holder the dragged (state 2) item; its view stays in place until it is let go. */
    public final void beginDrag(RecyclerView.ViewHolder holder, int actionState) {
        RecyclerView.ViewHolder previous = this.pendingItem;
        if (previous != null && previous != holder) {
            previous.setIsRecyclable(true);
            this.callback.clearView(this.recyclerView, previous);
        }
        this.pendingItem = holder;
        this.actionState = actionState;
        if (holder != null) {
            holder.setIsRecyclable(false);
            this.trackedView = holder.itemView;
        }
        if (this.recyclerView != null) {
            this.recyclerView.invalidate();
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    /** A view that leaves the list is no longer awaited nor tracked. */
    @Override
    public void onChildViewDetachedFromWindow(View view) {
        this.pendingViews.remove(view);
        if (view == this.trackedView) {
            this.trackedView = null;
        }
    }
}
