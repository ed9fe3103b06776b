package unnamed;

/**
 * One rect-change callback registered for a layout node id (Compose's ThrottledCallbacks entry).
 * The entries of one id form a chain through next, and the updater's map keeps the chain's head
 * under that id (RadarOverlayView.registerRectUpdate appends to it).
 */
public final class ThrottledJob {
    public final ThrottledUpdater updater;
    public final int id;
    public final ItemKey node;
    public final ScopeInitializer callback;
    public ThrottledJob next;

    public ThrottledJob(ThrottledUpdater updater, int id, ItemKey node, ScopeInitializer callback) {
        this.updater = updater;
        this.id = id;
        this.node = node;
        this.callback = callback;
    }

    /**
     * Unregisters the callback: this entry leaves its id's chain. A head entry is replaced in the
     * map by the next one, or the id is dropped when it was the only entry.
     */
    public final void cancel() {
        androidx.collection.MutableIntObjectMap jobs = (androidx.collection.MutableIntObjectMap) this.updater.owner;
        ThrottledJob head = (ThrottledJob) jobs.get(this.id);
        if (head == this) {
            if (this.next != null) {
                jobs.put(this.id, this.next);
            } else {
                jobs.remove(this.id);
            }
        } else {
            ThrottledJob previous = head;
            while (previous != null && previous.next != this) {
                previous = previous.next;
            }
            if (previous != null) {
                previous.next = this.next;
            }
        }
        this.next = null;
    }
}
