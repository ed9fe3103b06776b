/*
 * Animator listener whose callbacks branch on kind, casting view and target to whatever that kind
 * needs. Kind 0 adds the animator to a Source's currentAnimators on start, and on end removes it
 * from there and from a map. Kinds 1 and 2 detach themselves from a ViewPropertyAnimator, then
 * decrement an active count or hide a menu. Kind 3 forwards start, end and cancel to
 * AnimationCallbacks, and any other kind finishes an insets animation. Cancel is forwarded only
 * for kind 3.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorCallbackListener extends AnimatorListenerAdapter {

    public final int kind;

    public final Object target;

    public final Object view;

    /**
     * Stores view and target in the same slots as the other constructor; with a View argument Java
     * picks this overload, but the result is identical.
     */
    public AnimatorCallbackListener(int i, View view, Object obj) {
        this.kind = i;
        this.target = obj;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 3:
                ((AnimationCallbacks) this.target).onAnimationCancel();
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int i = this.kind;
        Object obj = this.view;
        Object obj2 = this.target;
        switch (i) {
            // Both removals run on end, and Android also calls onAnimationEnd after a cancel, so a
            // cancelled animator leaves the set too.
            case 0:
                ((java.util.Map) obj2).remove(animator);
                ((Source) obj).currentAnimators.remove(animator);
                return;
            // Clearing the listener first stops this instance from firing again if the same
            // ViewPropertyAnimator is reused for another animation.
            case 1:
                ((ViewPropertyAnimator) obj2).setListener(null);
                TransitionHost transitionHost = (TransitionHost) obj;
                transitionHost.transitionState.activeCount--;
                return;
            case 2:
                ((ViewPropertyAnimator) obj2).setListener(null);
                LocationNavigationFragment locationNavigationFragment = (LocationNavigationFragment) obj;
                locationNavigationFragment.locationMenu.setVisibility(View.GONE);
                locationNavigationFragment.isMenuHidden = false;
                return;
            case 3:
                ((AnimationCallbacks) obj2).onAnimationEnd();
                return;
            // Forces the fraction to 1 so the end dispatch sees a completed insets animation even
            // when the animator ended after a cancel.
            default:
                InsetsAnimationState viewFadeState = (InsetsAnimationState) obj2;
                viewFadeState.impl.setFraction(1.0f);
                InsetsAnimationHelper.dispatchOnEnd((View) obj, viewFadeState);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 0:
                ((Source) this.view).currentAnimators.add(animator);
                return;
            case 3:
                ((AnimationCallbacks) this.target).onAnimationStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    public AnimatorCallbackListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.view = obj;
        this.target = obj2;
    }
}
