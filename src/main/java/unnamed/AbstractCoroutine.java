/*
 * Implements a coroutine that is its own Job, continuation and scope. The constructor links it to
 * the parent job and builds its context, and startCoroutineMode launches a block according to the
 * start mode. The block's result comes back through resumeWith, which turns a failure into a
 * CompletedExceptionally and hands it to the job machinery. That machinery later calls
 * onCompletionInternal, which splits the outcome into the two overridable hooks, while uncaught
 * job exceptions go to the context's exception handler.
 */
package unnamed;

import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

/**
 * Base class of coroutines that are at once a job, a continuation and a scope.
 */
public abstract class AbstractCoroutine extends JobSupportBase implements Continuation2, CoroutineScope {
    /**
     * The context exposed both as scope and as coroutine context: the parent context with this
     * coroutine added, so its Job element is this object rather than the parent's job.
     */
    public final CoroutineContext c;

    public AbstractCoroutine(CoroutineContext parentContext, boolean active) {
        super(active);
        // The parent link is set up from the parent's Job element before c is built; a context
        // without a job yields null here.
        initParentJob(parentContext.get(Constants2.jobKey));
        this.c = parentContext.plus(this);
    }

    @Override
    public final void handleJobException(CompletionHandlerException e) {
        JsonUtils.handleCoroutineException(this.c, e);
    }

    @Override
    public final CoroutineContext getScope() {
        return this.c;
    }

    @Override
    public final void onCompletionInternal(Object r) {
        // A CompletedExceptionally state means failure and goes to onCancelledWithException with
        // its handled flag; every other state, including null, is treated as a value.
        if (r instanceof CompletedExceptionally) {
            CompletedExceptionally failure = (CompletedExceptionally) r;
            onCancelledWithException(failure.cause, failure.getHandled());
            return;
        }
        onCompletedWithValue(r);
    }

    /**
     * Invoked when the coroutine completes with an exception.
     */
    public void onCancelledWithException(Throwable cause, boolean handled) {}

    /**
     * Invoked when the coroutine completes with a value.
     */
    public void onCompletedWithValue(Object value) {}

    @Override
    public final CoroutineContext getContext() {
        return this.c;
    }

    /**
     * Starts this coroutine with the given block and start mode.
     */
    public final void startCoroutineMode(CoroutineStart start, AbstractCoroutine receiver, Function2 block) {
        try {
            // Ordinals follow CoroutineStart: 0 (DEFAULT) dispatches through resumeCancellable, 1
            // (LAZY) does nothing here, 2 (ATOMIC) dispatches a plain resume with Unit, and 3
            // (UNDISPATCHED) runs the block on the calling thread; any other ordinal reaches
            // noMatch.
            int ordinal = start.ordinal();
            Unit unit = Unit.INSTANCE;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            BranchErrors.noMatch();
                            return;
                        }
                        // run in the current thread until the first suspension
                        Object result;
                        try {
                            CoroutineContext ctx = this.c;
                            // The coroutine's thread context is installed for the synchronous run
                            // and restored in the finally block, even when the block throws.
                            Object saved = MathUtils.updateThreadContext(ctx, null);
                            try {
                                if (!(block instanceof MutableVector)) {
                                    result = JsonErrors.startUndispatched(block, receiver, this);
                                } else {
                                    CommenterJsonMapper.checkFunctionArity(2, block);
                                    result = block.invoke(receiver, this);
                                }
                            } finally {
                                MathUtils.restoreThreadContext(ctx, saved);
                            }
                        } catch (Throwable e) {
                            // A DispatchException is unwrapped so the coroutine fails with the
                            // underlying cause rather than the dispatch wrapper.
                            Throwable cause = e instanceof DispatchException ? ((DispatchException) e).getCause() : e;
                            this.resumeWith(ResultUtils.createFailure(cause));
                            return;
                        }
                        // If the block suspended, it resumes this coroutine itself later; only an
                        // immediate result is delivered here.
                        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                            this.resumeWith(result);
                            return;
                        }
                    } else {
                        block.getClass();
                        JsonErrors.intercepted(JsonErrors.createCoroutine(receiver, this, block)).resumeWith(unit);
                    }
                }
                return;
            }
            try {
                InputStreamSource.resumeCancellable(JsonErrors.intercepted(JsonErrors.createCoroutine(receiver, this, block)), unit);
                return;
            } catch (Throwable e) {
                Throwable cause = e;
                if (cause instanceof DispatchException) {
                    cause = ((DispatchException) cause).getCause();
                }
                this.resumeWith(ResultUtils.createFailure(cause));
                // For DEFAULT start the coroutine is failed first, and the cause is then rethrown
                // to the caller as well.
                throw cause;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts this coroutine with the given block and start mode (start(start, receiver, block)).
     */
    public final void start(CoroutineStart start, AbstractCoroutine receiver, Function2 block) {
        startCoroutineMode(start, receiver, block);
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable e = Result.exceptionOrNull(result);
        // A failed Result becomes CompletedExceptionally with handled=false; a success is passed
        // through as the raw value.
        Object state = this.handleCompletion(e != null ? new CompletedExceptionally(e, false) : result);
        // While children are still running, completion finishes later, so afterCompletion is
        // skipped here.
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        this.afterCompletion(state);
    }

    @Override
    public final String getName() {
        return this.getClass().getSimpleName().concat(" was cancelled");
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so any Throwable, checked or not,
     * propagates unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
