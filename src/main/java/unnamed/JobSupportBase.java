package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.JobSupport;

/**
 * The job state machine of the tree's coroutines (kotlinx's JobSupport, served), under the member
 * names its subclasses use: handleJobException takes a failure of a completion handler,
 * handleException a failure of the job (true when handled), handleCompletion makes the job
 * complete with a state, getName is the text of its cancellation, cancelInternal(cause) cancels it
 * and cancelImpl tries the cancellation. attachChild, join, invokeOnCompletionHandler
 * and the flagged invokeOnCompletion are CoroutineJob's forms of JobSupport's, so the tree's
 * jobs are its CoroutineJobs (the job element of a coroutine's context, which the tree reads as one).
 */
public abstract class JobSupportBase extends JobSupport implements CoroutineJob {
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

    /** Completes the job with the state unless it is completing already (JobSupport's makeCompleting). */
    public final boolean makeCompleting(Object proposedUpdate) {
        return makeCompleting$kotlinx_coroutines_core(proposedUpdate);
    }

    /**
     * CompletableDeferred's complete: completes the job with the value unless it is completing
     * already; true when this call completed it.
     */
    public boolean complete(Object value) {
        return makeCompleting(value);
    }

    /** JobSupport's makeCompletingOnce: the final state, or the marker that it waits for children. */
    public final Object makeCompletingOnce(Object proposedUpdate) {
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }

    /** The job's current state object (JobSupport's state): incomplete, or the final state. */
    public final Object getState() {
        return getState$kotlinx_coroutines_core();
    }

    public String getName() {
        return super.cancellationExceptionMessage();
    }

    /** The job's name in its toString (JobSupport's nameString): the class's simple name. */
    public String nameString() {
        return super.nameString$kotlinx_coroutines_core();
    }

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        return nameString();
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

    /**
     * Makes childJob a child of this job (CoroutineJob's attachChild, JobSupport's): the child is
     * cancelled with this job, and the handle's canHandle passes the child's failure up to this job.
     * The tree's AttachableJob is kotlinx's ChildJob, so the child is one.
     */
    public FailureHandler attachChild(AttachableJob childJob) {
        kotlinx.coroutines.ChildHandle handle = attachChild((kotlinx.coroutines.ChildJob) childJob);
        return new FailureHandler() {
            @Override
            public boolean canHandle(Throwable cause) {
                return handle.childCancelled(cause);
            }

            @Override
            public CoroutineJob getParent() {
                kotlinx.coroutines.Job parent = handle.getParent();
                return parent instanceof CoroutineJob ? (CoroutineJob) parent : null;
            }

            @Override
            public void dispose() {
                handle.dispose();
            }
        };
    }

    /** Suspends until the job completes (CoroutineJob's join, JobSupport's join). */
    public Object join(ContinuationImpl2 completion) {
        return join((kotlin.coroutines.Continuation) completion);
    }

    /** The tree's Job form of invokeOnCompletion (CoroutineJob): the handler gets the completion cause. */
    public Disposable2 invokeOnCompletionHandler(Callback2 reportThrowable) {
        kotlinx.coroutines.DisposableHandle handle = invokeOnCompletion(cause -> {
            reportThrowable.invoke(cause);
            return kotlin.Unit.INSTANCE;
        });
        return handle::dispose;
    }

    /** The tree's form of invokeOnCompletion with its flags (CoroutineJob): the handler gets the completion cause. */
    public Disposable2 invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, EventFunctionReference handler) {
        kotlinx.coroutines.DisposableHandle handle = invokeOnCompletion(onCancelling, invokeImmediately, cause -> {
            handler.invoke(cause);
            return kotlin.Unit.INSTANCE;
        });
        return handle::dispose;
    }
}
