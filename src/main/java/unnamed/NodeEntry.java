package unnamed;

/**
 * An entry of the accessibility delegate's current semantics nodes by virtual view id
 * (Compose's SemanticsNodeWithAdjustedBounds): the semantics node.
 */
public final class NodeEntry {
    public final NodeData data;

    public NodeEntry(NodeData data) {
        this.data = data;
    }
}
