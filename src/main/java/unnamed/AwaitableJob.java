package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Reads the result of a finished job.
 */
public class AwaitableJob extends AbstractCoroutine implements ValueProvider4 {

    public AwaitableJob(CoroutineContext context, boolean runtime) {
        super(context, runtime);
    }

    @Override
    public final Object provideValue() {
        Object state = getState$kotlinx_coroutines_core();
        // An incomplete state throws because the job has not completed. A failed state rethrows the
        // throwable it holds, and any other state is unboxed as the result.
        if (state instanceof kotlinx.coroutines.Incomplete) {
            ThrowHelpers.throwIllegalState("This job has not completed yet");
            return null;
        } else if (state instanceof kotlinx.coroutines.CompletedExceptionally) {
            throw sneakyThrow(((kotlinx.coroutines.CompletedExceptionally) state).cause);
        } else {
            return AnimatableOps.unboxResult(state);
        }
    }

    /** The tree's Job form of invokeOnCompletion: the handler gets the completion cause. */
    @Override
    public final Disposable2 invokeOnCompletionHandler(Callback2 reportThrowable) {
        kotlinx.coroutines.DisposableHandle handle = invokeOnCompletion(cause -> {
            reportThrowable.invoke(cause);
            return kotlin.Unit.INSTANCE;
        });
        return handle::dispose;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
