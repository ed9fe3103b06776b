/*
 * Finishing callback for one side of a TranslateFadeItemAnimator change animation. Kind 0 finishes
 * the PendingChange's old holder, and any other kind finishes the new holder. Each branch clears
 * the animator's listener, resets the view, reports the holder finished, and removes it from
 * changeAnimations.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewHolderAnimListener extends AnimatorListenerAdapter {
    public final int kind;
    public final TranslateFadeItemAnimator host;
    public final PendingChange holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public ViewHolderAnimListener(TranslateFadeItemAnimator host, PendingChange holder, ViewPropertyAnimator animator, View view, int kind) {
        this.kind = kind;
        this.host = host;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        TranslateFadeItemAnimator changeAnimator = host;
        PendingChange changeInfo = holder;
        ViewPropertyAnimator propertyAnimator = animator;
        View target = view;
        switch (kind) {
            case 0:
                // The listener is cleared so later animations on this view's animator do not call
                // back here again. Alpha and translation are reset so the view is left fully
                // visible and in place.
                propertyAnimator.setListener(null);
                target.setAlpha(1.0f);
                target.setTranslationX(0.0f);
                target.setTranslationY(0.0f);
                // The holder is reported finished and removed from changeAnimations before
                // dispatchFinishedWhenDone is called.
                changeAnimator.dispatchAnimationFinished(changeInfo.oldHolder);
                changeAnimator.changeAnimations.remove(changeInfo.oldHolder);
                changeAnimator.dispatchFinishedWhenDone();
                return;
            default:
                propertyAnimator.setListener(null);
                target.setAlpha(1.0f);
                target.setTranslationX(0.0f);
                target.setTranslationY(0.0f);
                changeAnimator.dispatchAnimationFinished(changeInfo.newHolder);
                changeAnimator.changeAnimations.remove(changeInfo.newHolder);
                changeAnimator.dispatchFinishedWhenDone();
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // Neither kind does anything at animation start beyond a null check on host.
        switch (kind) {
            case 0:
                host.getClass();
                break;
            default:
                host.getClass();
                break;
        }
    }
}
