/*
 * Ends a SwipeDrawer transition on any event: it clears transitioning and applies the visibility
 * chosen at construction, ignoring the event.
 */
package unnamed;

public final class VisibilityEventHandler2 implements EventHandler5 {
    public final SwipeDrawer target;
    public final boolean visible;

    public VisibilityEventHandler2(SwipeDrawer swipeDrawer, boolean z) {
        this.target = swipeDrawer;
        this.visible = z;
    }

    @Override // unnamed.EventHandler5
    public final void onEvent(Object obj) {
        SwipeDrawer swipeDrawer = this.target;
        swipeDrawer.transitioning = false;
        swipeDrawer.setVisible(this.visible);
    }
}
