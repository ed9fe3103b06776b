package unnamed;

/**
 * One-shot listener of a SwipeDrawer's open or close animation (animateTo adds it once to the
 * swipe controller's settle signal): when the scroll has settled it clears the drawer's
 * transitioning flag, hides the drawer after a close, and reports the new state on openedFlag or
 * closedFlag. GUESS: the original body is not in the tree; this is what animateTo's comments
 * expect of it.
 */
public final class SwipeFinishListener implements EventHandler5 {
    public final SwipeDrawer drawer;
    public final boolean open;

    public SwipeFinishListener(SwipeDrawer drawer, boolean open) {
        this.drawer = drawer;
        this.open = open;
    }

    @Override
    public final void onEvent(Object event) {
        SwipeDrawer drawer = this.drawer;
        drawer.transitioning = false;
        if (this.open) {
            drawer.openedFlag.dispatch(null);
        } else {
            drawer.setVisible(false);
            drawer.closedFlag.dispatch(null);
        }
    }
}
