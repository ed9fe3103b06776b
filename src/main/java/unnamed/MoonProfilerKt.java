package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Executor helper: closing an executor waits for its tasks to end, as ExecutorService.close()
 * does.
 */
public final class MoonProfilerKt {

    private MoonProfilerKt() {
    }

    /**
     * An interrupt while waiting cancels the remaining tasks; the interrupt flag is set again once
     * the executor has terminated.
     */
    public static void shutdown(ExecutorService executor) {
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
