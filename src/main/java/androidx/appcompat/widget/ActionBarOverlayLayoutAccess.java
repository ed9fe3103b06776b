package androidx.appcompat.widget;

/**
 * Reaches ActionBarOverlayLayout's package-private action bar animation state for the tree's copy
 * of its top animator listener (unnamed.SwitchingAnimatorListener, kind 0): when the action bar's
 * show/hide animation ends or is cancelled, the running animator is dropped and the fling flag
 * cleared.
 */
public final class ActionBarOverlayLayoutAccess {
    private ActionBarOverlayLayoutAccess() {
    }

    public static void setTopAnimator(ActionBarOverlayLayout layout, android.view.ViewPropertyAnimator animator) {
        layout.mCurrentActionBarTopAnimator = animator;
    }

    public static void setAnimatingForFling(ActionBarOverlayLayout layout, boolean animating) {
        layout.mAnimatingForFling = animating;
    }
}
