package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Runs once before the next draw after an insets change (InsetsListener): tells the view tree's
 * animation listeners that the animation starts with its bounds, then starts the animator that
 * drives its frames.
 */
public final class AnimationStarter implements Runnable {
    public final View view;
    public final InsetsAnimationState animation;
    public final InsetsBounds bounds;
    public final ValueAnimator animator;

    public AnimationStarter(View view, InsetsAnimationState animation, InsetsBounds bounds, ValueAnimator animator) {
        this.view = view;
        this.animation = animation;
        this.bounds = bounds;
        this.animator = animator;
    }

    @Override
    public final void run() {
        InsetsAnimationHelper.dispatchOnStart(this.view, this.animation, this.bounds);
        this.animator.start();
    }
}
