package unnamed;

/**
 * A queued prefetch request of an AndroidPrefetchExecutor (kind 0: an item prefetch).
 */
public final class RequestEntry {
    public final int kind;
    public final PrefetchRequest request;

    public RequestEntry(int kind, PrefetchRequest request) {
        this.kind = kind;
        this.request = request;
    }
}
