package unnamed;

/**
 * Compose's BringIntoViewResponderNode: the modifier node that takes a child's bring-into-view
 * request, hands it to its responder (sceneNode, the scroll container's content-in-view node,
 * FlingAnimator2) and passes the request on to its own parent (LaunchTasksContinuation launches
 * both; CoroutineTask kind 7 is the responder's part).
 */
public final class ShadowCaster extends ItemKey {
    // The responder that scrolls this node's content so that a requested child shows.
    public FlingAnimator2 sceneNode;
    // This node's coordinates, as last placed (null before the first placement).
    public Coordinates layoutCoordinates;

    public ShadowCaster(FlingAnimator2 responder) {
        this.sceneNode = responder;
    }

    /**
     * Keeps the coordinates this node was placed with (LayoutAwareModifierNode.onPlaced).
     */
    public final void onPlaced(Coordinates coordinates) {
        this.layoutCoordinates = coordinates;
    }

    /**
     * The rectangle that the child asks to show, in this node's coordinates: the child's own
     * rectangle (from boundsProvider, in the child's coordinates) moved by where the child's box
     * sits in this node. Null while this node or the child is not placed, or when the child gives
     * no rectangle.
     */
    public static Rect2 computeBounds(ShadowCaster caster, Coordinates childCoordinates, NoArgAction boundsProvider) {
        Coordinates parentCoordinates = caster.layoutCoordinates;
        if (parentCoordinates == null || !parentCoordinates.isAttached() || !childCoordinates.isAttached()) {
            return null;
        }
        Rect2 rect = (Rect2) boundsProvider.invoke();
        if (rect == null) {
            return null;
        }
        Rect2 childBox = parentCoordinates.localBoundingBoxOf(childCoordinates, false);
        return rect.translate(childBox.left, childBox.top);
    }
}
