/*
 * Provides one shared job whose state always reads as active and never cancelled. Completion and
 * child registrations get NonDisposableHandle.INSTANCE back, and cancel, complete and start change
 * nothing. join and getCancellationException throw, because the job never reaches an end state.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;

/** Coroutine job that is always active and cannot be cancelled. */
public final class NonCancellableJob extends ContextElement2 implements CoroutineJob {
    /**
     * Keyed by Constants2.JOB_KEY, so it fills the job slot when placed in a coroutine context.
     */
    public static final NonCancellableJob instance = new NonCancellableJob(Constants2.JOB_KEY);

    @Override
    public final Disposable2 invokeOnCompletion(boolean z, boolean z2, EventFunctionReference function) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final Disposable2 invokeOnCompletionHandler(Callback2 function) {
        return NonDisposableHandle.INSTANCE;
    }

    /**
     * Cancellation requests are ignored.
     */
    @Override
    public final void cancel(CancellationException cancellationException) {
    }

    /**
     * This job never completes, so completing it does nothing and reports false.
     */
    @Override
    public final boolean complete(Object value) {
        return false;
    }

    @Override
    public final Object join(ContinuationImpl2 continuationImpl) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final FailureHandler attachChild(AttachableJob childJob) {
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public final boolean start() {
        // Returns false; the job is active from the start and has nothing to start.
        return false;
    }

    @Override
    public final CancellationException getCancellationException() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    public NonCancellableJob(CoroutineContext.Key coroutineContextKey) {
        super(coroutineContextKey);
    }

}
