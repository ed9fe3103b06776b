/*
 * Animates one RecyclerView item with a 0-to-1 ValueAnimator whose update listener drives the
 * motion from the stored start and end points. At the end, it makes the holder recyclable once and
 * returns the removed holder to the decoration. With no delay the view is cleared at once;
 * otherwise it is queued and a delayed task is posted.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemRemoveAnimator implements Animator.AnimatorListener {
    /**
     * Not set in this class; while false, end handling returns the removed holder to the
     * decoration.
     */
    public boolean cancelled;
    public final int delay;
    public final RecyclerView.ViewHolder holder;
    public float startFraction;
    public final float startX;
    public final float startY;
    public final SuggestionDecoration decoration;
    public final RecyclerView.ViewHolder removedHolder;
    /**
     * Set when the removed view was queued for a delayed clear instead of cleared at once.
     */
    public boolean postponed;
    /**
     * Starts at 0 and is forced to 1 on cancel.
     */
    public float progress;
    public final float endX;
    /**
     * Guards finishAnimation so setIsRecyclable(true) runs only on the first call.
     */
    public boolean finished;
    public float endFraction;
    public final float endY;
    public final int direction;
    public final ValueAnimator animator;

    public ItemRemoveAnimator(final SuggestionDecoration decoration, final RecyclerView.ViewHolder holder, final int direction, final float startX, final float startY, final float endX, final float endY, final int delay, final RecyclerView.ViewHolder removedHolder) {
        super();
        this.decoration = decoration;
        this.cancelled = false;
        this.finished = false;
        this.direction = direction;
        this.holder = holder;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.delay = delay;
        this.removedHolder = removedHolder;
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.addUpdateListener(new AnimationUpdateListener(this, 1));
        // Targets the item view, and this object also listens for start, end, cancel and repeat.
        ofFloat.setTarget(holder.itemView);
        ofFloat.addListener(this);
        this.animator = ofFloat;
        this.progress = 0.0f;
    }

    public final void finishAnimation(final Animator animator) {
        if (!this.finished) {
            this.holder.setIsRecyclable(true);
        }
        this.finished = true;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // The animator calls onAnimationEnd after a cancel as well, so the end handling below
        // still runs.
        this.progress = 1.0f;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        this.finishAnimation(animator);
        if (!this.cancelled) {
            final int delay = this.delay;
            final RecyclerView.ViewHolder removedHolder = this.removedHolder;
            final SuggestionDecoration decoration = this.decoration;
            // A delay of zero or less clears the view at once through the callback. A positive
            // delay adds the view to pendingViews and posts a task on the RecyclerView.
            if (delay <= 0) {
                decoration.callback.clearView(decoration.recyclerView, removedHolder);
            } else {
                decoration.pendingViews.add(removedHolder.itemView);
                this.postponed = true;
                if (delay > 0) {
                    decoration.recyclerView.post(new DelayedAnimationTask(decoration, this, delay));
                }
            }
            // Drops the decoration's tracked view if it was the removed item's view.
            if (decoration.trackedView == removedHolder.itemView) {
                final View itemView = removedHolder.itemView;
                if (itemView == decoration.trackedView) {
                    decoration.trackedView = null;
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
