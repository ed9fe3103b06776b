package unnamed;

/**
 * A small action chosen by kind; two kinds share this class:
 * <ul>
 * <li>kind 25 (ClockWidgetController2): a listener on the small clock helper's change dispatcher
 * (ClockSmallViewController.logBuffer) that passes the change on to the clock-and-forecast
 * controller's own dispatcher (ClockSmallExtendedWidgetController.scope), on which the widget
 * controller rebuilds its views (ReleaseRunnable);</li>
 * <li>kind 8 (ExecutorDispatcher.scheduleResumeAfterDelay): the task the executor runs after the
 * delay, which resumes the waiting continuation with Unit (kotlinx's ResumeUndispatchedRunnable).</li>
 * </ul>
 */
public final class IndexedRunnable implements NoArgAction, Runnable {
    public final Object owner;
    public final int kind;
    public final kotlinx.coroutines.CancellableContinuation<? super kotlin.Unit> continuation;

    public IndexedRunnable(ClockSmallExtendedWidgetController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.continuation = null;
    }

    public IndexedRunnable(ExecutorDispatcher owner, int kind, kotlinx.coroutines.CancellableContinuation<? super kotlin.Unit> continuation, boolean unused) {
        this.owner = owner;
        this.kind = kind;
        this.continuation = continuation;
    }

    /** The clock helper changed: the controller tells its own listeners. */
    @Override
    public final Object invoke() {
        if (this.owner instanceof ClockSmallExtendedWidgetController) {
            ((ClockSmallExtendedWidgetController) this.owner).scope.dispatch();
        }
        return UnitValue.INSTANCE;
    }

    /** The delay has passed: the waiting continuation goes on, on the executor's thread. */
    @Override
    public final void run() {
        kotlinx.coroutines.CancellableContinuation<? super kotlin.Unit> continuation = this.continuation;
        if (continuation != null) {
            // kotlinx's ResumeUndispatchedRunnable: resumes right here, without a second dispatch.
            continuation.resumeUndispatched((ExecutorDispatcher) this.owner, kotlin.Unit.INSTANCE);
        }
    }
}
