package unnamed;

/**
 * A ripple modifier node as its ripple coroutines use it (Compose's CommonRippleNode): the map of
 * running ripples by the press interaction that started each, and the request to redraw the node.
 * PrecipitationLayer, the tree's copy of that node, keeps the map as its entries.
 */
public interface RippleHost {
    /** The running ripples, keyed by their press interaction. */
    ChunkArrays getRipples();

    /** Asks for the node to be drawn again (DrawModifierNode.invalidateDraw). */
    void invalidateDraw();
}
