/*
 * Runs when the swipe drawer settles. It finishes any pending inspector-folder move and makes the
 * forecast panel and time bar interactive. It then syncs the swipe controller's enabled flag with
 * its selection, posts a follow-up action to the main engine, and unlocks the drawer. The content
 * container is also updated, except on legacy devices or when the host mode is 2.
 */
package unnamed;

public final class StateUpdateListener implements EventHandler5 {
    public final SwipeDrawer owner;

    public StateUpdateListener(SwipeDrawer swipeDrawer) {
        this.owner = swipeDrawer;
    }

    @Override
    public final void onEvent(Object obj) {

        SwipeDrawer drawer = this.owner;

        LandscapeViewScreen screen = drawer.callback;
        float offset = drawer.openFraction;
        float progress = screen.getInspectorFolderController().progress;

        boolean interactive = true;
        boolean pastHalf = progress > 0.5D;

        if (screen.hudFadeEnabled) {
            screen.hudFadeEnabled = false;
            screen.getInspectorFolderController().isAnimating = false;
            // A progress strictly between 0 and 1 means the folder stopped midway, so it animates
            // to the nearer end: 0.7 gives animateTo(true) and 0.3 gives animateTo(false). At
            // either end the inspector is simply shown.
            if (progress != 0.0F && progress != 1.0F) {
                screen.getInspectorFolderController().animateTo(pastHalf);
            } else {
                screen.getInspectorFolderController().showInspector();
            }
        }

        screen.getForecastPanelController().getForecastPanel().setInteractive(interactive);
        screen.getTimeBarController().getTimeBar().setInteractive(interactive);
        if (!DeviceQuirks.isLegacyDevice && screen.hudScreen.host.mode != 2) {
            screen.getContentContainer().setInteractive(interactive);
            // The container is visible only while the drawer is more than half open, e.g. 0.6
            // shows it and 0.5 hides it.
            screen.getContentContainer().setVisible(offset > 0.5F);
        }

        int swipeValue = drawer.getSwipeController().getSelectedIndex();
        // Swiping stays enabled only while index 0 is selected, and the same test is passed on in
        // the posted action.
        boolean closed = swipeValue == 0;
        drawer.getSwipeController().isEnabled = swipeValue == 0;

        EngineLocator.main().post(new StateUpdateAction2(drawer, closed, 6));

        // Unlocking and firing closedFlag come last, after all the state above is set, so
        // listeners see the final state.
        drawer.locked = false;
        drawer.closedFlag.fire();
    }

}
