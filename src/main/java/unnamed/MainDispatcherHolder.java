package unnamed;

/**
 * Where the main-thread dispatcher (Dispatchers.Main) is read: the dispatcher itself, and a lazy
 * that gives it on first use.
 */
public final class MainDispatcherHolder {
    public static final MainDispatcher dispatcher = MainDispatcherLoader.MAIN_DISPATCHER, MAIN_DISPATCHER = dispatcher;
    public static final Lazy mainLazy = new Lazy(() -> MainDispatcherLoader.MAIN_DISPATCHER);

    private MainDispatcherHolder() {
    }
}
