package unnamed;

/**
 * The owner of a layout tree while its nodes are attached (Compose's Owner); HostView is one.
 */
public interface NodeOwner {
    /**
     * The observer of the state that the owner's nodes read (Compose's Owner.snapshotObserver).
     */
    OwnerSnapshotObserver getSnapshotObserver();

    /**
     * A coordinator's layer changed its clipping or its clipped shape, so what it hides changed.
     */
    void onLayerChanged();

    /**
     * Asks node to be laid out again (the default-argument form of Compose's
     * LayoutNode.requestRelayout; a set bit 0 of the mask takes the default, false, for force): a
     * node that takes requests (ViewTarget) gets the request, any other node is invalidated.
     */
    static void requestRelayout(LayoutHostNode node, boolean force, int defaultsMask) {
        if (node instanceof ViewTarget) {
            ViewTarget.requestRelayoutDefault((ViewTarget) node, force, defaultsMask);
        } else {
            node.invalidate();
        }
    }

    /**
     * Asks node to be measured again (the default-argument form of Compose's
     * LayoutNode.requestRemeasure), as requestRelayout does for layout.
     */
    static void requestRemeasureNode(LayoutHostNode node, boolean force, int defaultsMask) {
        if (node instanceof ViewTarget) {
            ViewTarget.requestUpdateDefault((ViewTarget) node, force, defaultsMask);
        } else {
            node.invalidate();
        }
    }
}
