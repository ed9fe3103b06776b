package unnamed;

public class PendingResponse extends EventWrapper {
    public RetryCallback listener;
    public Task2 onComplete;
    public int flags;
    public int requestCode;
    public int pendingResponseCount;
    public Object target;
    public boolean isPending;
    /** Set by a listener when the load that the event reports failed (TvSearchFragment's search). */
    public boolean failed;
    /** What the event's load came from, kept by a listener that retries it (TvSearchFragment.retrySource). */
    public Object source;

    @Override
    public final void doDispatchComplete() {
        if (this.onComplete != null) {
            if (this.pendingResponseCount == 0) {
                Task2 oncomplete = this.onComplete;

                oncomplete.run();
            }
        }

    }

    public Task4 requireTarget() {
        Object requireTarget;
        Object target = this.getTarget();

        requireTarget = target;
        return (Task4) requireTarget;
    }

    /** The listener under the name that Kotlin callers read. */
    public RetryCallback getRetryCallback() {
        return this.listener;
    }

    /** The task that the event is about. */
    public Task4 getTask() {
        return requireTarget();
    }

    public PendingResponse(String tag) {
        super(tag);
    }

    public final void onResponseDone() {
        // Each call must match an earlier increment. A count below zero is reported, not thrown.
        pendingResponseCount--;
        if (pendingResponseCount < 0) {
            CrashlyticsReporter reporter = Registry.sharedInstance;
            ErrorReports.report(new IllegalStateException(StringConcat.appendInt(pendingResponseCount, "this.pendingAsyncResponseCount=")));
        }
        // Completes only after dispatch, so responses that finish earlier leave completion to
        // doDispatchComplete.
        if (this.getMyIsDispatched() && this.pendingResponseCount == 0) {
            Task2 task2 = this.onComplete;
            if (task2 != null) {
                task2.run();
            }
        }

    }

    @Override
    public final Object getTarget() {
        // A target set here takes precedence over the parent's target.
        return this.target != null ? this.target : super.getTarget();
    }

    @Override
    public final void setTarget(Object target) {
        this.target = target;
    }
}
