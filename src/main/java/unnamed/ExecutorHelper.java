package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * The executor shutdown helper under the name that closeQuietly's other copies use (MoonProfilerKt).
 */
public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    public static void shutdown(ExecutorService executor) {
        MoonProfilerKt.shutdown(executor);
    }
}
