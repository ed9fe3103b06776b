/*
 * Runs endAction when a transition ends, through either end overload. Cancel, pause, resume and
 * the two-argument start callbacks do nothing.
 */
package unnamed;

public final class TransitionEndRunner implements Sink {
    public final Runnable endAction;

    public TransitionEndRunner(Runnable endAction) {
        this.endAction = endAction;
    }

    @Override
    public final void onTransitionCancel(Source transition) {
    }

    @Override
    public final void onTransitionEnd(Source transition) {
        this.endAction.run();
    }

    @Override
    public final void onTransitionEnd(Source transition, boolean isReverse) {
        // isReverse is ignored, so a forward end and a reverse end run the same action.
        onTransitionEnd(transition);
    }

    @Override
    public final void onTransitionPause(Source transition) {
    }

    @Override
    public final void onTransitionResume(Source transition) {
    }

    @Override
    public final void onTransitionStart(Source transition) {
        throw null;
    }

    @Override
    public final void onTransitionStart(Source transition, boolean isReverse) {
    }
}
