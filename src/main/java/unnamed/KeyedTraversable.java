package unnamed;

/**
 * A modifier node that ancestor and descendant walks find by its key (Compose's TraversableNode):
 * nodes with equal traverseKey() belong to the same kind, such as nested-scroll nodes.
 */
public interface KeyedTraversable extends LayoutTransform {
    Object traverseKey();
}
