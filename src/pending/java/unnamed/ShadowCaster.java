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

    public ShadowCaster(FlingAnimator2 responder) {
        this.sceneNode = responder;
    }
}
