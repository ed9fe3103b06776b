package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import kotlin.coroutines.CoroutineContext;

/**
 * The shared fallback that ExecutorDispatcher hands delayed work to when its executor cannot
 * schedule (kotlinx.coroutines' DefaultExecutor): one daemon thread that waits out the delays,
 * then resumes the continuation or runs the task.
 */
public final class FallbackDelay implements DelayScheduler {
    public static final FallbackDelay instance = new FallbackDelay();

    /** Schedules on the single fallback thread, which always can. */
    public final ExecutorDispatcher dispatcher;

    private FallbackDelay() {
        ThreadFactory threadFactory = runnable -> {
            Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
            // A pending delay must not keep the process alive.
            thread.setDaemon(true);
            return thread;
        };
        this.dispatcher = new ExecutorDispatcher(new ScheduledThreadPoolExecutor(1, threadFactory));
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, kotlinx.coroutines.CancellableContinuation<? super kotlin.Unit> continuation) {
        this.dispatcher.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public Disposable2 scheduleResume(long timeMillis, ScheduledTask task, CoroutineContext context) {
        return this.dispatcher.scheduleResume(timeMillis, task, context);
    }
}
