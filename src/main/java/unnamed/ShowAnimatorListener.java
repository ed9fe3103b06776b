/*
 * Passes an Animator's start on to the delegate of a SourceHolder3; every other animator event
 * falls to AnimatorListenerAdapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the fade-in's listener when the animation starts.
 */
public final class ShowAnimatorListener extends AnimatorListenerAdapter {
    public final SourceHolder3 listener;
    public final int kind;

    public ShowAnimatorListener(SourceHolder3 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // With no listener, the start is simply dropped.
        if (this.listener != null) {
            this.listener.delegate.onAnimationStart();
        }
    }
}
