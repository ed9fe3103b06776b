package unnamed;

/**
 * Holds the callback that a deferred result goes to (TvResultRunnable kind 2).
 */
public final class CallbackOwner {
    public final IndexedCallback callback;

    public CallbackOwner(IndexedCallback callback) {
        this.callback = callback;
    }
}
