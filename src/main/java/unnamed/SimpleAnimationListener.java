package unnamed;

/**
 * Listener told when an animation has ended (ActionModeAnimationEnd finishes the action bar's
 * show or hide from here).
 */
public abstract class SimpleAnimationListener {
    public abstract void onAnimationEnd();
}
