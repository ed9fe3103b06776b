package unnamed;

/**
 * The shared dispatcher that takes over work an executor-backed dispatcher's executor rejected
 * (ExecutorDispatcher.dispatch): kotlinx.coroutines' IO dispatcher, as the library's own
 * executor dispatcher falls back to.
 */
public final class FallbackDispatcher {
    public static final kotlinx.coroutines.CoroutineDispatcher instance = kotlinx.coroutines.Dispatchers.getIO();

    private FallbackDispatcher() {
    }
}
