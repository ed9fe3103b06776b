package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A dispatcher that can run work after a delay (kotlinx.coroutines' Delay, with kotlinx's
 * continuation and the tree's task type): ExecutorDispatcher schedules on its executor when that can
 * schedule, and hands over to the shared fallback otherwise.
 */
public interface DelayScheduler {
    /** Resumes the continuation with Unit once timeMillis have passed. */
    void scheduleResumeAfterDelay(long timeMillis, kotlinx.coroutines.CancellableContinuation<? super kotlin.Unit> continuation);

    /** Runs the task once timeMillis have passed; disposing the handle cancels it. */
    Disposable2 scheduleResume(long timeMillis, ScheduledTask task, CoroutineContext context);
}
