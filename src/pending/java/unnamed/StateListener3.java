/*
 * Handles events for a lantern controller, with kind choosing one of four reactions. It refreshes
 * the light level on weather changes, rebinds the view's moment model to the host's live moment,
 * or cancels a pending render callback. Otherwise it refreshes the landscape renderer and pushes
 * the view's moment into the host's moment controller.
 */
package unnamed;

import yo.lib.mp.model.moment.MomentController;

public final class StateListener3 implements EventHandler5 {
    public final int kind;
    public final LanternController controller;

    public StateListener3(LanternController lanternController, int i) {
        this.kind = i;
        this.controller = lanternController;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.kind;
        LanternController lanternController = this.controller;
        switch (i) {
            case 0: {
                Event event = (Event) obj;
                WeatherChangeFlags weatherChangeFlags = (WeatherChangeFlags) event.data;
                // Only all-changed or light-changed weather events touch the light level.
                if (weatherChangeFlags.allChanged || weatherChangeFlags.lightChanged) {
                    lanternController.updateLightLevel();
                }
                return;
            }
            case 1: {
                Signal onChange = lanternController.getView().locationModel.onChange;
                StateListener3 listener = (StateListener3) lanternController.changeListener;
                // The controller's listener is off the model's onChange while assign runs and is
                // added back afterwards, so the reassignment is not handled by that listener.
                onChange.remove(listener);
                HudLocation locationSource = ((HudScreenBase) lanternController.host).locationSource;
                lanternController.getView().locationModel.assign(((LiveMomentModel) locationSource.model).moment);
                lanternController.getView().locationModel.onChange.add(listener);
                return;
            }
            case 2: {
                // Checked on the main engine thread before cancelling; the callback passed is a
                // new LanternCallback of kind 2, not one held by the controller.
                EngineLocator.main().checkThread();
                CallbackScheduler renderDelegate = ((HudScreenBase) lanternController.host).getRenderDelegate();
                LanternCallback callback = new LanternCallback(lanternController, 2);
                ((ThreadBoundObject) renderDelegate).cancelPost(callback);
                return;
            }
            default: {
                HudScreenBase scene = (HudScreenBase) lanternController.host;
                ((HudScreenBase) scene.getContext().rootScene).getLandscapeNest().renderer.update();
                MomentModel locationModel = lanternController.getView().locationModel;
                ((MomentController) scene.locationSource.momentController).setInstantMoment(locationModel);
                return;
            }
        }
    }
}
