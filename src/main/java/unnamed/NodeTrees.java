package unnamed;

/**
 * Owner lookups on layout nodes under the name the inner layer calls them by.
 */
public abstract class NodeTrees {
    public static NodeOwner requireOwner(LayoutHostNode node) {
        return LayoutNodeKt.requireOwner(node);
    }
}
