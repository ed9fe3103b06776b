package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows one move animation (DefaultItemAnimator.animateMoveImpl's listener): a cancelled move
 * drops the translation of the axes that moved; at the end the holder leaves the running moves and
 * the animator finishes once nothing runs.
 */
public final class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final TranslateFadeItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator animation;

    public MoveAnimatorListener(TranslateFadeItemAnimator animator, RecyclerView.ViewHolder holder, int deltaX, View view, int deltaY, ViewPropertyAnimator animation) {
        this.animator = animator;
        this.holder = holder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.animator.dispatchMoveStarting(this.holder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (this.deltaX != 0) {
            this.view.setTranslationX(0f);
        }
        if (this.deltaY != 0) {
            this.view.setTranslationY(0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.animation.setListener(null);
        this.animator.dispatchMoveFinished(this.holder);
        this.animator.moveAnimations.remove(this.holder);
        this.animator.dispatchFinishedWhenDone();
    }
}
