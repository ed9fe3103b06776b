/*
 * Resumes a stored continuation with the result of applying a stored handler to a fixed long
 * value. A handler exception becomes a failure result instead of propagating, nothing is resumed
 * when either the handler or the continuation is null, and Unit is returned in every case.
 */
package unnamed;

public final class ContinuationInvoker implements ScopeInitializer {
    public final long value;

    public ContinuationInvoker(long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        ContinuationResumer2 continuation = (ContinuationResumer2) arg;
        ScopeInitializer handle = continuation.handle;
        Continuation2 cont = continuation.continuation;
        if (handle != null && cont != null) {
            Object result;
            try {
                result = handle.invoke(this.value);
            } catch (Throwable t) {
                result = ResultUtils.createFailure(t);
            }

            cont.resumeWith(result);
        }

        return UnitValue.INSTANCE;
    }
}
