package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import java.util.List;

/**
 * Insets animations before API 30 (WindowInsetsAnimationCompat.Impl21 in the copy): the
 * animation listener of a view sits in its InsetsListener, kept under androidx.core's
 * tag_window_insets_animation_callback (as InsetsStore reads it), and each animation frame is
 * handed down the view tree.
 */
public final class InsetsAnimationHelper {
    /** The interpolator of the IME showing (androidx.core's SHOW_IME_INTERPOLATOR). */
    public static final PathInterpolator interpolator = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);

    /** The interpolator of the IME hiding (androidx.core's HIDE_IME_INTERPOLATOR). */
    public static final android.view.animation.Interpolator imeHideInterpolator = new androidx.interpolator.view.animation.FastOutLinearInInterpolator();
    /** The interpolator of the system bars showing (androidx.core's SHOW_SYSTEM_BAR_INTERPOLATOR). */
    public static final android.view.animation.Interpolator barsShowInterpolator = new android.view.animation.DecelerateInterpolator(1.5F);
    /** The interpolator of the system bars hiding (androidx.core's HIDE_SYSTEM_BAR_INTERPOLATOR). */
    public static final android.view.animation.Interpolator barsHideInterpolator = new android.view.animation.AccelerateInterpolator(1.5F);

    private InsetsAnimationHelper() {
    }

    /**
     * Hands the insets on to the view's own onApplyWindowInsets, unless an apply-insets listener
     * of androidx.core sits on the view (that listener gets them itself); returns what the view
     * consumed or the insets unchanged.
     */
    public static android.view.WindowInsets dispatchInsets(View view, android.view.WindowInsets insets) {
        if (view.getTag(androidx.core.R.id.tag_on_apply_window_listener) != null) {
            return insets;
        }
        return view.onApplyWindowInsets(insets);
    }

    /**
     * Tells the view's listener, then its children's, that the animation is about to start
     * (insets are the target insets, which each listener keeps as its dispatched insets); once a
     * listener in dispatch mode 0 (stop) has been told, its children are not.
     */
    public static void attachAnimation(View view, InsetsAnimationState animation, WindowInsetsCompat insets, boolean stopDispatch) {
        InsetsAnimationListener callback = getCallback(view);
        if (callback != null) {
            callback.mDispachedInsets = insets;
        }
        if (callback != null && !stopDispatch) {
            callback.onPrepare(animation);
            stopDispatch = callback.dispatchMode == 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachAnimation(group.getChildAt(i), animation, insets, stopDispatch);
            }
        }
    }

    /**
     * Tells the view's listener, then its children's, that the animation starts with these
     * bounds; a listener in dispatch mode 0 (stop) keeps it from its children.
     */
    public static void dispatchOnStart(View view, InsetsAnimationState animation, InsetsBounds bounds) {
        InsetsAnimationListener callback = getCallback(view);
        if (callback != null) {
            callback.onStart(animation, bounds);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchOnStart(group.getChildAt(i), animation, bounds);
            }
        }
    }

    /** The animation listener set on the view, or null. */
    public static InsetsAnimationListener getCallback(View view) {
        Object tag = view.getTag(androidx.core.R.id.tag_window_insets_animation_callback);
        if (tag instanceof InsetsListener) {
            return (InsetsAnimationListener) (Object) ((InsetsListener) tag).callback;
        }
        return null;
    }

    /**
     * Hands one frame of the running animations to the view's listener, then to the children
     * with the insets that the listener returned; a listener in dispatch mode 0 (stop) keeps the
     * frame from its children.
     */
    public static void applyInsets(View view, WindowInsetsCompat insets, List<InsetsAnimationState> runningAnimations) {
        InsetsAnimationListener callback = getCallback(view);
        if (callback != null) {
            insets = callback.onProgress(insets, runningAnimations);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyInsets(group.getChildAt(i), insets, runningAnimations);
            }
        }
    }

    /**
     * Tells the view's listener, then its children's, that the animation has ended; a listener
     * in dispatch mode 0 (stop) keeps it from its children.
     */
    public static void dispatchOnEnd(View view, InsetsAnimationState animation) {
        InsetsAnimationListener callback = getCallback(view);
        if (callback != null) {
            callback.onEnd(animation);
            if (callback.dispatchMode == 0) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchOnEnd(group.getChildAt(i), animation);
            }
        }
    }
}
