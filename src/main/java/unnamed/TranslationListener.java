package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.transition.Transition;
import android.view.View;

/**
 * Keeps a sliding view's position right across interruptions (leanback
 * TranslationAnimationCreator.TransitionPositionListener, which ViewUtils2.createTranslationAnimator
 * attaches to the transition, the animator and its pauses): a cancelled animation leaves the
 * view's current position in the transitionPosition tag for the next transition to start from, a
 * pause shows the end position until resumed, and the transition's end puts the view at its end
 * translation. Checked against the served leanback bytecode.
 */
public final class TranslationListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
    public final View viewInHierarchy;
    public final View movingView;
    public final int startX;
    public final int startY;
    public int[] transitionPosition;
    public float pausedX;
    public float pausedY;
    public final float terminalX;
    public final float terminalY;

    public TranslationListener(View movingView, View viewInHierarchy, int startX, int startY, float terminalX, float terminalY) {
        this.movingView = movingView;
        this.viewInHierarchy = viewInHierarchy;
        this.startX = startX - Math.round(movingView.getTranslationX());
        this.startY = startY - Math.round(movingView.getTranslationY());
        this.terminalX = terminalX;
        this.terminalY = terminalY;
        // A position left by an interrupted transition is taken over and the tag cleared.
        this.transitionPosition = (int[]) viewInHierarchy.getTag(androidx.leanback.R.id.transitionPosition);
        if (this.transitionPosition != null) {
            viewInHierarchy.setTag(androidx.leanback.R.id.transitionPosition, null);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (this.transitionPosition == null) {
            this.transitionPosition = new int[2];
        }
        this.transitionPosition[0] = Math.round(this.startX + this.movingView.getTranslationX());
        this.transitionPosition[1] = Math.round(this.startY + this.movingView.getTranslationY());
        this.viewInHierarchy.setTag(androidx.leanback.R.id.transitionPosition, this.transitionPosition);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
    }

    @Override
    public final void onAnimationPause(Animator animation) {
        this.pausedX = this.movingView.getTranslationX();
        this.pausedY = this.movingView.getTranslationY();
        this.movingView.setTranslationX(this.terminalX);
        this.movingView.setTranslationY(this.terminalY);
    }

    @Override
    public final void onAnimationResume(Animator animation) {
        this.movingView.setTranslationX(this.pausedX);
        this.movingView.setTranslationY(this.pausedY);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        this.movingView.setTranslationX(this.terminalX);
        this.movingView.setTranslationY(this.terminalY);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
