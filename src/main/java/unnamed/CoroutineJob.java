package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext.Element;

public interface CoroutineJob extends Element {

    boolean start();

    void cancel(CancellationException cause);

    FailureHandler attachChild(AttachableJob childJob);

    Object join(ContinuationImpl2 completion);

    CancellationException getCancellationException();

    boolean isActive();

    boolean isCancelled();

    /**
     * onCancelling and invokeImmediately control when the handler runs. The returned Disposable2
     * can be disposed to detach it.
     */
    Disposable2 invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, EventFunctionReference handler);

    Disposable2 invokeOnCompletionHandler(Callback2 reportThrowable);

    /**
     * Completes the job with the value (CompletableDeferred's complete): true when this call
     * completed it, false when it was already completing or complete.
     */
    boolean complete(Object value);
}
