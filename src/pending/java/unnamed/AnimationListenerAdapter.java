package unnamed;

/**
 * Empty defaults so subclasses override only the callbacks they need.
 */
public abstract class AnimationListenerAdapter implements AnimationListener {
    @Override
    public void onAnimationCancel(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
