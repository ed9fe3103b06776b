/*
 * Coroutine dispatcher that runs work and delayed resumes on a wrapped Executor. When the executor
 * is a ScheduledExecutorService, delays are scheduled on it; otherwise, or when scheduling is
 * rejected, they go to FallbackDelay. A rejected task also cancels the job of the coroutine
 * context it came with. Dispatchers are equal when they wrap the same executor instance, and close
 * shuts down only executors that are ExecutorServices.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher
extends kotlinx.coroutines.ExecutorCoroutineDispatcher
implements DelayScheduler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ExecutorCompat.setRemoveOnCancelMethod;
        try {
            // Only a ScheduledThreadPoolExecutor gets the cached method invoked with true; when
            // that method is null nothing is called, and no reflection error escapes the
            // constructor.
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = executor instanceof ScheduledThreadPoolExecutor ? (ScheduledThreadPoolExecutor) executor : null;
            if (scheduledThreadPoolExecutor != null) {
                Method removeOnCancelMethod = ExecutorCompat.setRemoveOnCancelMethod;
                if (removeOnCancelMethod != null) {
                    removeOnCancelMethod.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
                }
            }
        }
        catch (Throwable throwable) {
            // Reflection failures are ignored
        }
    }

    @Override
    public final Disposable2 scheduleResume(long timeMillis, ScheduledTask task, CoroutineContext normalizedContext) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null) {
            try {
                scheduledFuture = scheduledExecutorService.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
            }
            catch (RejectedExecutionException rejectedExecutionException) {
                // On rejection the job is cancelled, scheduledFuture stays null, and the task is
                // still handed to FallbackDelay below.
                kotlinx.coroutines.JobKt.cancel(normalizedContext, JsonUtils.cancellationException("The task was rejected", rejectedExecutionException));
            }
        }
        if (scheduledFuture != null) {
            return new ScheduledFutureHandle(scheduledFuture);
        }
        // Executors without scheduling support go straight to the fallback as well.
        return FallbackDelay.instance.scheduleResume(timeMillis, task, normalizedContext);
    }

    @Override
    public final void scheduleResumeAfterDelay(long timeMillis, kotlinx.coroutines.CancellableContinuation<? super kotlin.Unit> continuation) {
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        ScheduledFuture scheduledFuture = null;
        if (scheduledExecutorService != null) {
            IndexedRunnable resumeTask = new IndexedRunnable(this, 8, continuation, false);
            CoroutineContext coroutineContext = continuation.getContext();
            try {
                scheduledFuture = scheduledExecutorService.schedule(resumeTask, timeMillis, TimeUnit.MILLISECONDS);
            }
            catch (RejectedExecutionException rejectedExecutionException) {
                kotlinx.coroutines.JobKt.cancel(coroutineContext, JsonUtils.cancellationException("The task was rejected", rejectedExecutionException));
            }
        }
        if (scheduledFuture != null) {
            ScheduledFuture cancelledFuture = scheduledFuture;
            // Cancelling the continuation hands its cause to a CancellableHandler wrapping the
            // future, tying the scheduled resume to the continuation's lifetime.
            continuation.invokeOnCancellation(cause -> {
                new CancellableHandler(cancelledFuture, 0).onError(cause);
                return kotlin.Unit.INSTANCE;
            });
        } else {
            FallbackDelay.instance.scheduleResumeAfterDelay(timeMillis, continuation);
        }
    }

    @Override
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            // A plain Executor has no lifecycle here and is left running.
            executorService.shutdown();
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Equality and hashCode both use the executor's identity, so two dispatchers over one
        // executor act as the same key.
        return object instanceof ExecutorDispatcher && ((ExecutorDispatcher) object).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final void dispatch(CoroutineContext normalizedContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
            return;
        }
        catch (RejectedExecutionException rejectedExecutionException) {
            // The job is cancelled first, then the same runnable is given to FallbackDispatcher,
            // so it still runs.
            kotlinx.coroutines.JobKt.cancel(normalizedContext, JsonUtils.cancellationException("The task was rejected", rejectedExecutionException));
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = FallbackDispatcher.instance;
            FallbackDispatcher.instance.dispatch(normalizedContext, runnable);
            return;
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
