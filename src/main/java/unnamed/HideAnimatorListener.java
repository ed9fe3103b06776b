/*
 * Only the animation's end is passed on; the adapter's other callbacks stay empty, and kind plays
 * no part here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the fade-out's listener when the animation ends.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {
    public final SourceHolder3 listener;
    public final int kind;

    public HideAnimatorListener(SourceHolder3 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Without a listener the end is simply dropped, so the animation can run with no one
        // waiting on it.
        if (this.listener != null) {
            this.listener.delegate.onAnimationEnd();
        }
    }
}
