package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fade (androidx.transition.Fade) for the tree's transitions (Source): mode 1 fades in the views
 * that appear, mode 2 fades out the views that disappear, 3 both. A view appears when it was not
 * visible (or not captured) at the start and is visible at the end, and disappears the other way
 * round; a disappearing view stays shown while it fades, and takes its end visibility and its
 * alpha back once the fade ends.
 */
public final class FadeEffect extends Source {
    public static final int IN = 1;
    public static final int OUT = 2;
    private static final String VISIBILITY = "android:visibility:visibility";
    private static final String ALPHA = "android:fade:transitionAlpha";

    public final int mode;

    public FadeEffect(int mode) {
        this.mode = mode;
    }

    private static void capture(TransitionValues2 values) {
        values.values.put(VISIBILITY, values.view.getVisibility());
        values.values.put(ALPHA, values.view.getAlpha());
    }

    @Override
    public void captureStartValues(TransitionValues2 values) {
        capture(values);
    }

    @Override
    public void captureEndValues(TransitionValues2 values) {
        capture(values);
    }

    private static boolean isVisible(TransitionValues2 values) {
        return values != null && Integer.valueOf(View.VISIBLE).equals(values.values.get(VISIBILITY));
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues2 startValues, TransitionValues2 endValues) {
        boolean startVisible = isVisible(startValues);
        boolean endVisible = isVisible(endValues);
        if (!startVisible && endVisible) {
            if ((this.mode & IN) == 0) {
                return null;
            }
            final View view = endValues.view;
            final float endAlpha = (Float) endValues.values.get(ALPHA);
            view.setAlpha(0.0F);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0F, endAlpha);
            fadeIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(endAlpha);
                }
            });
            return fadeIn;
        }
        if (startVisible && !endVisible) {
            if ((this.mode & OUT) == 0) {
                return null;
            }
            final boolean removed = endValues == null;
            final View view = removed ? startValues.view : endValues.view;
            // A view not captured at the end but still in a parent left with a removed ancestor,
            // which fades for it.
            if (removed && view.getParent() != null) {
                return null;
            }
            final int endVisibility = removed ? View.VISIBLE : (Integer) endValues.values.get(VISIBILITY);
            final float alpha = (Float) startValues.values.get(ALPHA);
            if (removed) {
                sceneRoot.getOverlay().add(view);
            }
            view.setVisibility(View.VISIBLE);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, alpha, 0.0F);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(endVisibility);
                    view.setAlpha(alpha);
                    if (removed) {
                        sceneRoot.getOverlay().remove(view);
                    }
                }
            });
            return fadeOut;
        }
        return null;
    }
}
