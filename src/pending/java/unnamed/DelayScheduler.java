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

    /** Runs the task once timeMillis have passed; the handle cancels it. */
    CancelHandle scheduleResume(long timeMillis, ScheduledTask task, CoroutineContext context);
}
