package unnamed;

/**
 * Invalidations of modifier nodes under the name the ripple node calls them by.
 */
public abstract class NodeInvalidation {
    /**
     * Asks for the node to be drawn again (Compose's DrawModifierNode.invalidateDraw).
     */
    public static void invalidateDraw(ItemKey node) {
        AbstractState.requestRedraw(node);
    }
}
