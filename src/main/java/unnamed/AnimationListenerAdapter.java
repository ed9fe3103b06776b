/*
 * Supplies empty cancel, repeat and start callbacks, so a subclass overrides only the
 * AnimationListener events it needs.
 */
package unnamed;

public abstract class AnimationListenerAdapter implements AnimationListener {
    @Override
    public void onAnimationCancel(ListenerRegistry animation) {
    }

    @Override
    public void onAnimationRepeat(ListenerRegistry animation) {
    }

    @Override
    public void onAnimationStart(ListenerRegistry animation) {
    }
}
