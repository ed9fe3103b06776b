package unnamed;

/**
 * The coroutine scope that scoped tasks do their blocking work in, off the main thread (over the
 * background dispatcher).
 */
public class WorkerContext {
    public static final NpSource DEFAULT = ScopeFactory.create(BackgroundDispatcher.instance);

    WorkerContext() {
    }
}
