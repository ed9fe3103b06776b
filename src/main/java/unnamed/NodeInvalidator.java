/*
 * Queues at most one invalidateNodes callback on a node scheduler, and keeps two chunk arrays for
 * pending and invalid nodes.
 */
package unnamed;

public final class NodeInvalidator {
    public final InvalidationOwner owner;
    public final NodeScheduler scheduler;
    public final ObjectChunkArrays pendingNodes;
    public final ObjectChunkArrays invalidNodes;
    public boolean scheduled;

    public NodeInvalidator(InvalidationOwner owner, NodeScheduler scheduler) {
        this.owner = owner;
        this.scheduler = scheduler;
        ObjectChunkArrays operation = Constants.DEFAULT_INSTANCE;
        this.pendingNodes = new ObjectChunkArrays();
        this.invalidNodes = new ObjectChunkArrays();
    }

    public final void scheduleInvalidate() {
        // While scheduled is true, further calls return at once; it is set only after the callback
        // is queued.
        if (this.scheduled) {
            return;
        }
        ReferenceDispatcher referenceDispatcher = new ReferenceDispatcher(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, 19);
        MutableVector pendingCallbacks = this.scheduler.pendingCallbacks;
        // indexOf keeps a callback equal to one already pending from being queued twice.
        if (pendingCallbacks.indexOf(referenceDispatcher) < 0) {
            pendingCallbacks.add(referenceDispatcher);
        }
        this.scheduled = true;
    }
}
