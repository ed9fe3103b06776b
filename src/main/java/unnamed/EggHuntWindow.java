/*
 * The landscape window controller shown on the HUD screen. The constructor names the context,
 * copies the host's view mode and turns rendering off on low-power devices. attach and detach tie
 * a listener to egg-hunt changes, and prepareContent sends an event with the parallax setting to
 * the view's thread.
 */
package unnamed;

import yo.lib.mp.model.landscape.eggHunt.EggHuntModel;

public final class EggHuntWindow extends LandscapeController {
    public final HudScreenBase hostProvider;
    public final LandscapeEventHandler hostListener;

    public EggHuntWindow(HudScreenBase hudScreenBase, LandscapePresenter landscapePresenter, LandscapeContext landscapeContext) {
        super(landscapePresenter, landscapeContext);
        this.hostProvider = hudScreenBase;
        landscapeContext.name = "Window";
        // The view mode is taken from the host's mode.
        landscapeContext.viewMode = hudScreenBase.host.mode;
        // Devices flagged as low power get a disabled landscape context, and prepareContent also
        // skips dispatching for them.
        landscapeContext.setEnabled(!DeviceQuirks.lowPower);
        // This handler is created once, so attach and detach add and remove the same instance.
        this.hostListener = new LandscapeEventHandler(landscapePresenter, 1);
    }

    public final void attach(ActionCategories actionCategories) {
        super.attach(actionCategories);
        this.view.setName("Window.host");
        // attach must run before this, since it relies on the view and context that the superclass
        // sets up.
        this.context.eggHunt.onChange.addListener(this.hostListener);
    }

    public final void detach() {
        EggHuntModel eggHuntModel = this.context.eggHunt;
        Signal signal = eggHuntModel.onChange;
        LandscapeEventHandler landscapeEventHandler = this.hostListener;
        // Removal happens only when the listener is present, so calling detach without attach does
        // not fail.
        if (signal.hasListener(landscapeEventHandler)) {
            eggHuntModel.onChange.removeListener(landscapeEventHandler);
        }
        super.detach();
    }

    public final void prepareContent() {
        boolean z;
        if (ParallaxSetting.enabled) {
            z = true;
        } else {
            z = false;
        }
        if (!DeviceQuirks.lowPower) {
            // The task carries the parallax flag and is handled on the view's own thread rather
            // than the caller's.
            this.view.getThreadController().dispatchEvent(new TaggedTask(this, z, 11));
        }
    }

    public final ItemStateController getScene() {
        // The scene comes from the host app's accelerometer controller.
        return this.hostProvider.app.getAccelerometerController();
    }
}
