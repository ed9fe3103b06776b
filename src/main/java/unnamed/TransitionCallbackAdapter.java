/*
 * Adapts a framework transition listener to a single action on the stored target. The target is
 * cast by kind only when the transition ends, so a target of the wrong type fails with
 * ClassCastException at that moment rather than at construction.
 */
package unnamed;

import android.transition.Transition;

/**
 * Transition listener that reacts only to the end of a transition; kind 0 runs a Runnable,
 * others notify an EasingBase.
 */
public final class TransitionCallbackAdapter implements Transition.TransitionListener {
    public final int kind;
    public final Object target;

    public TransitionCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void actionCancelled(Transition transition) {
    }

    private final void actionPaused(Transition transition) {
    }

    private final void actionResumed(Transition transition) {
    }

    private final void actionStarted(Transition transition) {
    }

    private final void finishCancelled(Transition transition) {
    }

    private final void finishPaused(Transition transition) {
    }

    private final void finishResumed(Transition transition) {
    }

    private final void finishStarted(Transition transition) {
    }

    /**
     * Cancel, pause, resume and start leave the target untouched; only onTransitionEnd reaches it.
     */
    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // The target runs once for each end notification delivered to this listener.
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return;
            default:
                ((EasingBase) this.target).onTransitionDone();
                return;
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }
}
