package unnamed;

/**
 * A growable array of modifier nodes, used as a stack while a chain is searched.
 */
public final class NodeVector extends MutableVector {
    public NodeVector(ItemKey[] content) {
        super(content);
    }
}
