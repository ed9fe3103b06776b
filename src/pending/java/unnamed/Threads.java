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
}
