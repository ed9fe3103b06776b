/*
 * Hides a control once a fade animation ends with its alpha at zero; an end that follows a cancel
 * leaves the control as it is.
 */
package unnamed;

public final class FadeOutListener2 extends AnimationListenerAdapter {

    public final SizedControl target;

    public boolean cancelled;

    public FadeOutListener2(SizedControl target) {
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(ListenerRegistry animation) {
        animation.getClass();
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(ListenerRegistry animation) {
        // The end after a cancel is skipped once, and the flag is reset for the next run.
        if (cancelled) {
            cancelled = false;
            return;
        }

        SizedControl target = this.target;
        if (Logger2.floatEquals(target.getAlpha(), 0.0f)) {
            target.setVisible(false);
        }
    }
}
