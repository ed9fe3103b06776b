package unnamed;

/**
 * Removal marker of a {@link LinkedListNode}: a removed node's next link points at this marker,
 * which wraps the node that followed it. Each successor caches one marker (its removedRef).
 */
public final class RemovedNode {
    public final LinkedListNode ref;

    public RemovedNode(LinkedListNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + this.ref + ']';
    }
}
