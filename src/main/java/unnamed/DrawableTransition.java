package unnamed;

/**
 * A transition between two states of an animated state-list drawable (AnimatedStateListDrawableCompat's
 * Transition): it is started, cancelled, and reversed when it can play backwards.
 */
public abstract class DrawableTransition {
    public abstract void startAnimation();

    public abstract void cancelAnimation();

    /**
     * Plays the transition backwards; only called when isReversed() is true.
     */
    public void reverseAnimation() {
    }

    /**
     * Whether the transition can play backwards; none can unless it says so.
     */
    public boolean isReversed() {
        return false;
    }
}
