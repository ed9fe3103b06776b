package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted by ItemRemoveAnimator when a removal ends with a delay: waits (re-posting itself) until
 * the list's item animations are over, then lets the decoration's callback clear the removed
 * item's view.
 */
public final class DelayedAnimationTask implements Runnable {
    public final SuggestionDecoration decoration;
    public final ItemRemoveAnimator animation;
    public final int delay;

    public DelayedAnimationTask(SuggestionDecoration decoration, ItemRemoveAnimator animation, int delay) {
        this.decoration = decoration;
        this.animation = animation;
        this.delay = delay;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = this.decoration.recyclerView;
        if (recyclerView == null || !recyclerView.isAttachedToWindow() || this.animation.cancelled) {
            return;
        }
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null && itemAnimator.isRunning()) {
            recyclerView.post(this);
            return;
        }
        RecyclerView.ViewHolder removed = this.animation.removedHolder;
        this.decoration.pendingViews.remove(removed.itemView);
        this.decoration.callback.clearView(recyclerView, removed);
    }
}
