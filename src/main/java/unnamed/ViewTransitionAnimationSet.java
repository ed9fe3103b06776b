/*
 * Animation set that wraps one animation and keeps the parent ViewGroup's view transition for
 * animatedView open until the animation runs out. getTransformation marks every frame in
 * pendingRun and, when the wrapped animation ends, schedules run through a one-shot pre-draw
 * listener. run also polls itself via post, and calls endViewTransition either after the end or
 * when a full post cycle passes with no frame.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewTransitionAnimationSet extends AnimationSet implements Runnable {
    public final View animatedView;
    public boolean animationEnded;
    public final ViewGroup parentGroup;
    public boolean pendingRun = true;
    public boolean transitionFinished;

    public ViewTransitionAnimationSet(Animation animation, ViewGroup parentGroup, View animatedView) {
        super(false);
        this.parentGroup = parentGroup;
        this.animatedView = animatedView;
        this.addAnimation(animation);
        // Posting here starts the polling; because pendingRun begins true, the first run only
        // re-posts.
        parentGroup.post(this);
    }

    @Override  // android.view.animation.AnimationSet
    public boolean getTransformation(long time, Transformation outTransformation, float scale) {
        this.pendingRun = true;
        if(this.animationEnded) {
            // After the end it keeps reporting more frames until run has finished the transition.
            return !this.transitionFinished;
        }
        if(!super.getTransformation(time, outTransformation, scale)) {
            this.animationEnded = true;
            androidx.core.view.OneShotPreDrawListener.add(this.parentGroup, this);
        }
        return true;
    }

    @Override  // android.view.animation.AnimationSet
    public boolean getTransformation(long time, Transformation outTransformation) {
        this.pendingRun = true;
        if(this.animationEnded) {
            return !this.transitionFinished;
        }
        if(!super.getTransformation(time, outTransformation)) {
            this.animationEnded = true;
            androidx.core.view.OneShotPreDrawListener.add(this.parentGroup, this);
        }
        return true;
    }

    @Override
    public void run() {
        // Example: if no getTransformation call arrives between two posts, pendingRun stays false
        // and the transition is ended even though the animation never finished.
        if(!this.animationEnded && this.pendingRun) {
            this.pendingRun = false;
            this.parentGroup.post(this);
            return;
        }
        ViewGroup parent = this.parentGroup;
        parent.endViewTransition(this.animatedView);
        this.transitionFinished = true;
    }
}
