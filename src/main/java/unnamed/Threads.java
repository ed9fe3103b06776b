package unnamed;

/**
 * The thread checks of the engine's code: the main thread controller and the checks that the
 * caller runs on it.
 */
public final class Threads {
    public static ThreadBoundObject main() {
        return EngineLocator.main();
    }

    public static void checkThread() {
        EngineLocator.main().checkThread();
    }

    public static void assertMainThread() {
        checkThread();
    }

    public static void checkMainThread() {
        checkThread();
    }

    /**
     * Blocking work must not run on the Android main thread.
     */
    public static void checkWorkerThread() {
        ArrayUtil.checkWorkerThread();
    }

    /**
     * The id of the calling thread (Compose's currentThreadId), compared with the thread a
     * snapshot was taken on.
     */
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
