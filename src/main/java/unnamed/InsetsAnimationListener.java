package unnamed;

import java.util.List;

/**
 * Listener of window insets animations (WindowInsetsAnimationCompat.Callback in the copy), which
 * InsetsAnimationCallbackWrapper drives from the platform callback: each animation is handed on as
 * one InsetsAnimationState, and its bounds and insets as the tree's InsetsBounds and
 * WindowInsetsCompat.
 */
public abstract class InsetsAnimationListener {
    /** The platform's dispatch mode: 0 stops dispatch at this view, 1 continues to the children. */
    public final int dispatchMode;

    /** The insets last handed to this listener's view before an animation (its prepare step). */
    public WindowInsetsCompat mDispachedInsets;

    public InsetsAnimationListener(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public final int getDispatchMode() {
        return this.dispatchMode;
    }

    /** Called before the animation starts, while the views still show the start state. */
    public abstract void onPrepare(InsetsAnimationState animation);

    /**
     * Called when the animation starts; the returned bounds are the ones the animation uses
     * (these bounds unchanged unless the listener narrows them).
     */
    public InsetsBounds onStart(InsetsAnimationState animation, InsetsBounds bounds) {
        return bounds;
    }

    /** Called on each frame with the current insets and the running animations. */
    public abstract WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<InsetsAnimationState> runningAnimations);

    /** Called when the animation has ended. */
    public abstract void onEnd(InsetsAnimationState animation);
}
