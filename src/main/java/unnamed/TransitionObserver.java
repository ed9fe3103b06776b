package unnamed;

/**
 * A SpringAnimator's update listener (dynamicanimation's OnAnimationUpdateListener):
 * FlingSpringController adds itself to its SpringAnimator's update listeners, and the animator
 * tells it each value it applies.
 */
public interface TransitionObserver {
    /** Called with the animator's new value and velocity after each step. */
    void onAnimationUpdate(SpringAnimator animation, float value, float velocity);
}
