/*
 * Cancellable continuation that waits on a job and reports the job's failure as its cancellation
 * cause.
 */
package unnamed;

public final class AwaitContinuation extends CancellableContinuationBase {

    public final JobSupportBase job;

    public AwaitContinuation(Continuation2 continuation, JobSupportBase job) {
        super(1, continuation);
        this.job = job;
    }

    /**
     * Prefers the root cause of a finishing job, then the cause of an exceptional completion, and
     * otherwise the parent's cancellation exception.
     */
    @Override
    public final Throwable getContinuationCancellationCause(JobSupportBase parent) {
        Throwable th;
        Object state = this.job.getState();
        return (!(state instanceof FinishingState) || (th = ((FinishingState) state).getRootCause()) == null) ? state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : parent.getCancellationException() : th;
    }

    @Override
    public final String nameString() {
        return "AwaitContinuation";
    }

}
