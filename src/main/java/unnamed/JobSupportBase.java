package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.JobSupport;

/**
 * The job state machine of the tree's coroutines (kotlinx's JobSupport, served), under the member
 * names its subclasses use: handleJobException takes a failure of a completion handler,
 * handleException a failure of the job (true when handled), handleCompletion makes the job
 * complete with a state, getName is the text of its cancellation, cancelInternal(cause) cancels it
 * and cancelImpl tries the cancellation.
 */
public abstract class JobSupportBase extends JobSupport {
    public JobSupportBase(boolean active) {
        super(active);
    }

    public void handleJobException(CompletionHandlerException exception) {
        throw exception;
    }

    @Override
    public final void handleOnCompletionException$kotlinx_coroutines_core(Throwable exception) {
        handleJobException(exception instanceof CompletionHandlerException ? (CompletionHandlerException) exception : new CompletionHandlerException(exception.getMessage(), exception));
    }

    public boolean handleException(Throwable exception) {
        return false;
    }

    @Override
    protected final boolean handleJobException(Throwable exception) {
        return handleException(exception);
    }

    public final Object handleCompletion(Object state) {
        return makeCompletingOnce$kotlinx_coroutines_core(state);
    }

    public String getName() {
        return super.cancellationExceptionMessage();
    }

    @Override
    protected final String cancellationExceptionMessage() {
        return getName();
    }

    public void cancelInternal(CancellationException cause) {
        cancelImpl(cause);
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        cancelInternal(cause instanceof CancellationException ? (CancellationException) cause : toCancellationException(cause, null));
    }

    public final boolean cancelImpl(Object cause) {
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
