/*
 * Shared do-nothing handle: dispose has no effect, canHandle always returns false, and there is no
 * parent job.
 */
package unnamed;

public final class NonDisposableHandle implements Disposable2, FailureHandler {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean canHandle(Throwable th) {
        return false;
    }

    @Override
    public final CoroutineJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
