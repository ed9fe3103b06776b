package unnamed;

/**
 * A node that lives in a modifier chain, on its own or inside a delegating node (Compose's
 * DelegatableNode). Every ItemKey is one; a node's ItemKey.node is the node that its chain holds.
 */
public interface LayoutTransform {
}
