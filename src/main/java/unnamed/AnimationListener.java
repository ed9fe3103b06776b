package unnamed;

/**
 * Hears an animator start, end, cancel and repeat (android.animation.Animator.AnimatorListener).
 */
public interface AnimationListener {
    void onAnimationStart(ListenerRegistry animation);

    void onAnimationEnd(ListenerRegistry animation);

    void onAnimationCancel(ListenerRegistry animation);

    void onAnimationRepeat(ListenerRegistry animation);
}
