package unnamed;

/**
 * A layout node's coordinator (Compose's NodeCoordinator) as the rectangle manager (RenderScheduler)
 * walks it, from a node's innermost coordinator outward: its layer, position and wrapping
 * coordinator (LayoutCoordinator's), and the layout node it belongs to.
 */
public abstract class ChainNode extends Coordinator {
    /**
     * The layout node this coordinator belongs to; the same node as CoordinatorNode.treeNode.
     */
    public UiNode hostNode;
}
