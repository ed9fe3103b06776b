/*
 * Resumes its stored continuation with the unit value once the job completes; it never reports
 * itself as completing.
 */
package unnamed;

public final class ContinuationResumer extends AbstractJob {
    public final Continuation2 continuation;

    public ContinuationResumer(Continuation2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCompleting() {
        return false;
    }

    @Override
    public final void onCompletionInternal(Throwable e) {
        // The cause is not passed on, so failure resumes the same way as success.
        this.continuation.resumeWith(UnitValue.INSTANCE);
    }
}
