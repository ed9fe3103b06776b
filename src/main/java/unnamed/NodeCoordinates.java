package unnamed;

/**
 * One coordinator of a layout node's chain (Compose's NodeCoordinator, as AndroidUtils reads it):
 * next is the coordinator that wraps this one (wrappedBy), null at the outermost of the chain.
 * Found from a root, the last one along next is the topmost coordinates of the window.
 */
public abstract class NodeCoordinates implements Coordinates {
    public NodeCoordinates next;
}
