/*
 * Node stamped with a snapshot id that holds one value. setNext copies another node's value into
 * this one, and at() returns a new node with this value and the current snapshot's id.
 */
package unnamed;

public final class CachedValueNode extends TimedNode {
    public Object value;

    public CachedValueNode(long snapshotId, Object value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public void setNext(TimedNode node) {
        node.getClass();
        this.value = ((CachedValueNode) node).value;
    }

    @Override
    public TimedNode at(long snapshotId) {
        return new CachedValueNode(GlobalRegistry.currentSnapshot().getId(), this.value);
    }
}
