package unnamed;

/**
 * A semantics node as the accessibility delegate keeps it (Compose's SemanticsNode): the layout
 * node it belongs to.
 */
public final class NodeData {
    public final UiNode node;

    public NodeData(UiNode node) {
        this.node = node;
    }
}
