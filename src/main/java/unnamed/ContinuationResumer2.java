/*
 * Bridges an outcome callback to a continuation: an error resumes the stored continuation with a
 * failure result, while success only drops the handle and continuation references.
 */
package unnamed;

public final class ContinuationResumer2 extends OutcomeCallback {
    public ScopeInitializer handle;
    public Continuation2 continuation;

    public ContinuationResumer2() {
    }

    @Override
    public final void onError(Throwable t) {
        Continuation2 cont = this.continuation;
        if (cont != null) {
            Object error = ResultUtils.createFailure(t);
            cont.resumeWith(error);
        }
    }

    @Override
    public final void onSuccess() {
        this.handle = null;
        this.continuation = null;
    }
}
