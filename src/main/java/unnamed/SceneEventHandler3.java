/*
 * Handles two drawer events chosen by kind. Kind 0 syncs the drawer offset with the swipe
 * controller's horizontal scroll, and every other kind runs the swipe-open setup. That setup locks
 * the drawer, records how far it is open on the landscape screen callback, and prepares or halts
 * the inspector fade. It then turns off interaction on HUD panels and dispatches openedFlag.
 */
package unnamed;

import yo.lib.mp.model.options.UiOptions;

public final class SceneEventHandler3 implements EventHandler5 {
    public final SwipeDrawer owner;
    public final int kind;

    public SceneEventHandler3(SwipeDrawer owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        int swipeGesture = kind;
        SwipeDrawer swipeDrawer = owner;
        switch (swipeGesture) {
            case 0:
                swipeDrawer.setOffset(swipeDrawer.getSwipeController().getScrollX());
                break;
            default:
                SwipeGesture swipeGesture2 = (SwipeGesture) obj;
                // Throws NullPointerException when obj is null, before any state changes.
                swipeGesture2.getClass();
                swipeDrawer.locked = true;
                float consumeX = -swipeDrawer.getY();
                float consumeY = swipeDrawer.getSwipeController().getCellWidth();
                // Drawer y -50 with cell width 200 gives 0.25 hidden, so startOffset becomes 0.75;
                // the clamp keeps the value in 0..1.
                float h = 1.0f - Math.min(1.0f, Math.max(0.0f, consumeX / consumeY));
                boolean isAtStart = swipeDrawer.isAtStart();
                // An enabled gesture inverts the start-position flag used by the fade decisions
                // below.
                if (swipeGesture2.enabled) {
                    isAtStart = !swipeDrawer.isAtStart();
                }
                LandscapeViewScreen callback = swipeDrawer.callback;
                Stage stage = callback.requireStage();
                callback.startOffset = h;
                boolean stageFlag = !stage.isPortrait;
                HudScreenBase hudScreen = callback.screen;
                DeviceType deviceType = hudScreen.getScreenLayout();
                // no inspector fade on a phone unless the stage flag is set
                boolean allowFade = !(deviceType == DeviceType.PHONE && !stageFlag);
                InspectorFolder inspectorPanel = callback.getInspectorFolderController().panel;
                if (inspectorPanel != null) {
                    // The fade needs the device check to pass, the inspector to be prepared or
                    // visible, and its phone layout to differ from the target flag. The fade base
                    // is the animation progress if the controller is prepared, otherwise 1 or 0
                    // from phoneLayout.
                    callback.hudFadeEnabled = allowFade && (callback.getInspectorFolderController().isPrepared || UiOptions.Hud.inspector.isVisible()) && inspectorPanel.phoneLayout != isAtStart;
                    if (callback.hudFadeEnabled) {
                        if (!isAtStart) {
                            callback.getInspectorFolderController().infoWidget.setExpanded(false);
                        }
                        callback.fadeBase = inspectorPanel.phoneLayout ? 1.0f : 0.0f;
                        if (callback.getInspectorFolderController().isPrepared) {
                            callback.fadeBase = callback.getInspectorFolderController().progress;
                        }
                        callback.getInspectorFolderController().hasExtraPadding = true;
                        InspectorHudController controller = callback.getInspectorFolderController();
                        // A prepared controller only has its running animation stopped, and an
                        // unprepared one is laid out for the target state.
                        if (controller.isPrepared) {
                            if (controller.isAnimating) {
                                controller.stopAnimation();
                            }
                        }
                        else { controller.prepareLayout(isAtStart); }
                    }
                    callback.getForecastPanelController().getPanel().setInteractive(false);
                    callback.getTimeBarController().getTimeBar().setInteractive(false);
                    if (!DeviceQuirks.isRestricted && hudScreen.host.mode != 2) {
                        callback.getContentContainer().setInteractive(false);
                        callback.getContentContainer().setVisible(true);
                    }
                    swipeDrawer.openedFlag.dispatch(null);
                } else {
                    // Without an inspector panel nothing is disabled or dispatched, and
                    // illegalState is called instead.
                    Errors.illegalState("Required value was null.");
                }
                break;
        }
    }
}
