/*
 * Handles two kinds of event for a live button. Type 0 restarts the landscape time controller and
 * switches the moment controller to live, then re-enables the forecast panel only when
 * DeviceQuirks.enabled is set and the button has focus. Any other type refreshes the button's
 * visibility.
 */
package unnamed;

import yo.lib.mp.model.moment.MomentController;

public final class LiveEventListener implements EventHandler5 {
    public final int eventType;
    public final LiveButtonController controller;

    public LiveEventListener(LiveButtonController liveButtonController, int eventType) {
        this.eventType = eventType;
        this.controller = liveButtonController;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.eventType) {
            case 0: {
                LandscapeViewScreen screen = this.controller.owner;
                screen.base.getScreen().host.getLandscapeNest().timeController.restart();
                screen.base.locationSource.momentController.goLive();
                LiveButtonController liveButtonController = this.controller;
                if (!DeviceQuirks.enabled || !liveButtonController.button.isFocused()) {
                    return;
                }
                screen.getForecastPanelController().getPanel().setEnabled(true);
                return;
            }
            default:
                this.controller.updateVisibility();
                return;
        }
    }
}
