package unnamed;

/**
 * The pull-to-refresh indicator's tween listener (RotatingIndicatorController kind 1): while its
 * y tween runs, move() keeps the controller's finishListener on the screen clock so the pull
 * progress follows the indicator's y each frame; when the tween ends or is cancelled that
 * listener is taken off the clock again after one last progress update.
 * This follows what move() sets up.
 */
public final class TweenListener implements AnimationListener {
    public final RotatingIndicatorController owner;
    public final int kind;

    public TweenListener(RotatingIndicatorController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(ListenerRegistry animation) {
    }

    @Override
    public final void onAnimationEnd(ListenerRegistry animation) {
        finish();
    }

    @Override
    public final void onAnimationCancel(ListenerRegistry animation) {
        finish();
    }

    @Override
    public final void onAnimationRepeat(ListenerRegistry animation) {
    }

    private void finish() {
        RotatingIndicatorController controller = this.owner;
        Signal clock = ((DelayedCallbackQueue) controller.host.controller.getRenderDelegate()).clock;
        if (clock != null) {
            clock.remove(controller.finishListener);
        }
        if (controller.indicatorView != null) {
            controller.finishListener.onEvent(null);
        }
    }
}
