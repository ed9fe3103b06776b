package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation whose resumes go through a dispatcher of the tree (kotlinx's
 * DispatchedContinuation): where the dispatcher needs a dispatch, the result is stored in state and
 * this task is dispatched, and run hands it on to the delegate; else the delegate resumes in place.
 * InputStreamSource.resumeContinuation sets state and label itself before it dispatches or enqueues.
 */
public final class ResumableContinuation implements Continuation2, Runnable {
    public final CoroutineDispatcherBase dispatcher;
    public final Continuation2 delegate;
    /** The result waiting for run: the value, or a CompletedExceptionally for a failure. */
    public Object state;
    /** The resume mode the result was stored with. */
    public int label;
    /** The delegate's thread-context elements, installed around its resume. */
    public final Object savedState;

    public ResumableContinuation(CoroutineDispatcherBase dispatcher, Continuation2 delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
        this.savedState = kotlinx.coroutines.internal.ThreadContextKt.threadContextElements(delegate.getContext());
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        CoroutineContext context = this.delegate.getContext();
        Throwable exception = Result.exceptionOrNull(result);
        if (InputStreamSource.isDispatchNeededSafely(this.dispatcher, context)) {
            this.state = exception == null ? result : new CompletedExceptionally(exception, false);
            this.label = 0;
            InputStreamSource.dispatchSafely(this.dispatcher, context, this);
            return;
        }
        Object oldValue = AnimatableOps.updateThreadContext(context, this.savedState);
        try {
            this.delegate.resumeWith(result);
        } finally {
            AnimatableOps.restoreContext(context, oldValue);
        }
    }

    public final void resumeWithException(Throwable exception) {
        resumeWith(ResultUtils.createFailure(exception));
    }

    /**
     * Hands the stored result on to the delegate, in the delegate's thread context.
     */
    @Override
    public void run() {
        Object stored = this.state;
        this.state = null;
        Object result = stored instanceof CompletedExceptionally ? ResultUtils.createFailure(((CompletedExceptionally) stored).cause) : stored;
        CoroutineContext context = this.delegate.getContext();
        Object oldValue = AnimatableOps.updateThreadContext(context, this.savedState);
        try {
            this.delegate.resumeWith(result);
        } finally {
            AnimatableOps.restoreContext(context, oldValue);
        }
    }

    @Override
    public String toString() {
        return "ResumableContinuation[" + this.dispatcher + ", " + this.delegate + ']';
    }
}
