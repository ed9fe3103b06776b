/*
 * Animator listener for two RecyclerView item animations run by a TranslateFadeItemAnimator,
 * chosen by constructor: mode 0 is tracked in removeAnimations and mode 1 in addAnimations. When
 * the animation ends, the listener detaches itself, reports the holder finished, drops it from the
 * matching list and calls dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RecyclerAnimationListener extends AnimatorListenerAdapter {
    /**
     * 0 from the constructor that takes the animator before the view, 1 from the constructor that
     * takes the view first.
     */
    public final int mode;
    public final TranslateFadeItemAnimator dispatcher;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder;
    public final View itemView;
    public final ViewPropertyAnimator animator;

    public RecyclerAnimationListener(TranslateFadeItemAnimator dispatcher, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator animator, View itemView) {
        this.mode = 0;
        this.dispatcher = dispatcher;
        this.viewHolder = viewHolder;
        this.animator = animator;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int i = this.mode;
        if (i != 1) {
            super.onAnimationCancel(animator);
        } else {
            // A cancelled mode-1 animation still restores full opacity; mode 0 defers to the
            // adapter's default.
            this.itemView.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int i = this.mode;
        if (i != 0) {
            this.dispatcher.getClass();
        } else {
            this.dispatcher.getClass();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        androidx.recyclerview.widget.RecyclerView.ViewHolder oVar = this.viewHolder;
        TranslateFadeItemAnimator dispatcher = this.dispatcher;
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        if (i != 0) {
            // The listener is cleared first so this listener cannot fire again if the
            // ViewPropertyAnimator is reused.
            viewPropertyAnimator.setListener(null);
            dispatcher.dispatchAnimationFinished(oVar);
            dispatcher.addAnimations.remove(oVar);
            dispatcher.dispatchFinishedWhenDone();
            return;
        }
        viewPropertyAnimator.setListener(null);
        // Mode 0 restores full opacity when it ends, so the view does not keep its animated alpha.
        this.itemView.setAlpha(1.0f);
        dispatcher.dispatchAnimationFinished(oVar);
        dispatcher.removeAnimations.remove(oVar);
        dispatcher.dispatchFinishedWhenDone();
    }

    public RecyclerAnimationListener(TranslateFadeItemAnimator dispatcher, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, View itemView, ViewPropertyAnimator animator) {
        this.mode = 1;
        this.dispatcher = dispatcher;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.animator = animator;
    }
}
