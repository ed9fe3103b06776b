package unnamed;

/**
 * The layout owner's queue of callbacks to run once the current changes are applied (Compose's
 * end-apply-changes listeners); NodeInvalidator queues its invalidation here once.
 */
public class NodeScheduler {
    public final MutableVector pendingCallbacks = new MutableVector(new Object[16]);
}
