/*
 * Describes an oriented layout node by a direction, a two-argument function and a key. It creates
 * that node or updates an existing one with the direction and function. Equality and hashing use
 * only the direction and the key, so two elements that differ only in the function compare equal.
 */
package unnamed;

final class NodeElement
        extends ModifierNodeElement {
    public final Direction type;
    public final BinaryFunction owner;
    public final Object key;

    public NodeElement(Direction direction, BinaryFunction binaryFunction, Object object) {
        super();
        this.type = direction;
        this.owner = binaryFunction;
        this.key = object;
    }

    @Override
    public final ItemKey createNode() {
        OrientedLayoutNode flowLayoutNode = new OrientedLayoutNode();
        flowLayoutNode.orientation = this.type;
        flowLayoutNode.arrangement = this.owner;
        return flowLayoutNode;
    }

    @Override
    public final void updateNode(ItemKey node) {
        OrientedLayoutNode flowLayoutNode = (OrientedLayoutNode)node;
        flowLayoutNode.orientation = this.type;
        flowLayoutNode.arrangement = this.owner;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object != null) {
            if (NodeElement.class == object.getClass()) {
                NodeElement ofSuper = (NodeElement)object;
                if (this.type == ofSuper.type) {
                    // key must be non-null, because equals and hashCode call methods on it.
                    if (this.key.equals(ofSuper.key)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        // Mixes in a fixed 1237, the value Java's Boolean.hashCode returns for false, between the
        // direction and key hashes.
        result = result * 31 + 1237;
        result = result * 31 + this.key.hashCode();
        return result;
    }
}
