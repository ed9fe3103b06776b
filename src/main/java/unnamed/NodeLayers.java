package unnamed;

/**
 * A layout node's chain (NodeChain) under the name the inner layer's hit test reads it by: outer
 * is the node's outermost coordinator, the same one as NodeChain.outermost.
 */
public final class NodeLayers extends NodeChain {
    public NodeLayer outer;
}
