/*
 * One animator listener whose behavior depends on kind, which also fixes the type that target is
 * cast to. Kind 0 clears an ActionBarOverlayLayout's top animator and fling flag on cancel and on
 * end. Kind 1 relays start and end to each callback of an ObservableAnimation, and kinds 2 and 3
 * null out a stored animator on end. Any other kind ends a Source and unregisters itself on end.
 * Events a kind does not handle fall through to the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.ActionBarOverlayLayoutAccess;

import java.util.ArrayList;

public final class SwitchingAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Must agree with target's runtime type; a mismatch only shows as a ClassCastException when a
     * handled event fires.
     */
    public final int kind;
    public final Object target;

    public SwitchingAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                // Clearing both on cancel as well as on end means the layout is not left marked as
                // mid-fling when the animation stops early.
                ActionBarOverlayLayoutAccess.setTopAnimator(layout, null);
                ActionBarOverlayLayoutAccess.setAnimatingForFling(layout, false);
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                ActionBarOverlayLayoutAccess.setTopAnimator(layout, null);
                ActionBarOverlayLayoutAccess.setAnimatingForFling(layout, false);
                break;
            case 1:
                ObservableAnimation animation = (ObservableAnimation) this.target;
                // Callbacks run over a copy, so a callback that adds or removes callbacks during
                // dispatch does not change this pass.
                ArrayList list = new ArrayList(animation.callbacks);

                for (Object element : list) {
                    AnimationCallbackWrapper cb = (AnimationCallbackWrapper) element;
                    cb.onAnimationEnd(animation);
                }
                break;
            case 2:
                ((ItemHolder2) target).animator = null;
                break;
            case 3:
                ((ScaleFadeAnimator) target).alphaAnimator = null;
                break;
            default:
                ((Source) target).end();
                // Unregistering after ending the Source keeps a reused animator from ending it
                // again.
                animator.removeListener(this);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 1:
                ObservableAnimation animation = (ObservableAnimation) target;
                ArrayList list = new ArrayList(animation.callbacks);

                for (Object element : list) {
                    AnimationCallbackWrapper cb = (AnimationCallbackWrapper) element;
                    cb.onAnimationStart(animation);
                }
                break;
            default:
                super.onAnimationStart(animator);
                break;
        }
    }
}
