/*
 * Receives an animation's start, cancel and end notifications.
 */
package unnamed;

public interface AnimationCallbacks {
    void onAnimationStart();

    void onAnimationCancel();

    void onAnimationEnd();
}
