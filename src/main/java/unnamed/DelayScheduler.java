package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A dispatcher that can run work after a delay (kotlinx.coroutines' Delay, with the tree's
 * continuation and task types): ExecutorDispatcher schedules on its executor when that can
 * schedule, and hands over to the shared fallback otherwise.
 */
public interface DelayScheduler {
    /** Resumes the continuation with Unit once timeMillis have passed. */
    void scheduleResumeAfterDelay(long timeMillis, SuspendingContinuation continuation);

    /** Runs the task once timeMillis have passed; disposing the handle cancels it. */
    Disposable2 scheduleResume(long timeMillis, ScheduledTask task, CoroutineContext context);
}
