package unnamed;

/**
 * A layout node's coordinator as the alignment-line cache (MeasureCache) reads it (Compose's
 * NodeCoordinator): its layer, its position in the coordinator that wraps it, that wrapping
 * coordinator, and its lookahead delegate. CoordinatorNode is the full coordinator; Coordinator
 * and ChainNode are the names other callers read it by.
 */
public abstract class LayoutCoordinator extends PlaceableNode {
    /**
     * The layer this coordinator draws in (Compose's NodeCoordinator.layer), null without one.
     */
    public DrawLayer layer;
    /**
     * The position in the wrapping coordinator, a packed int offset (x high, y low).
     */
    public long position;
    /**
     * The coordinator that wraps this one (Compose's wrappedBy), null at the outermost of the
     * root; the outermost coordinator of a layout node is wrapped by its parent's innermost.
     */
    public CoordinatorNode wrappedBy;

    /**
     * The lookahead delegate of this coordinator, null when the node is not in a lookahead scope.
     */
    public abstract LookaheadWrapper getLookaheadDelegate();
}
