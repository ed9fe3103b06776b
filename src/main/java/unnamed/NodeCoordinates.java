package unnamed;

/**
 * One coordinator of a layout node's chain (Compose's NodeCoordinator, as AndroidUtils reads it):
 * next is the coordinator that wraps this one (wrappedBy), null at the outermost of the chain.
 * Found from a root, the last one along next is the topmost coordinates of the window.
 */
public abstract class NodeCoordinates implements Coordinates {
    public NodeCoordinates next;
    /**
     * The coordinator this one wraps (Compose's wrapped), null at the innermost of the chain.
     */
    public NodeCoordinates wrapped;
    /**
     * The last modifier node of the chain part this coordinator covers (Compose's tail).
     */
    public ItemKey tail;
    /**
     * The layout node this coordinator belongs to.
     */
    public LayoutHostNode layoutNode;
    /**
     * Set once the layer block has run for this coordinator (Compose's wasLayerBlockInvoked);
     * layerShape and layerClip then hold the shape and clip it gave (Compose's lastShape and
     * lastClip).
     */
    public boolean hasLayerState;
    public Object layerShape;
    public boolean layerClip;

    /**
     * Takes a new graphics-layer block for this coordinator's layer (Compose's
     * NodeCoordinator.updateLayerBlock); forceUpdateLayerParameters runs the block again even
     * when it is the same one.
     */
    public abstract void updateLayerBlock(boolean forceUpdateLayerParameters, ScopeInitializer layerBlock);

    /**
     * The node's bounds in the root, grown to the minimum touch target size (Compose's
     * NodeCoordinator.touchBoundsInRoot).
     */
    public abstract Rect2 rootBounds();

    /**
     * Whether this coordinator, or one that wraps it, draws in a layer whose alpha is zero
     * (Compose's NodeCoordinator.isTransparent).
     */
    public abstract boolean isTransparent();
}
