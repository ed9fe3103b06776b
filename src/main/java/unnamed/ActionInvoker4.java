/*
 * Runs one of four fixed actions on a LandscapeController, chosen by the kind given at
 * construction, and always returns the unit value. Kinds 0 and 2 add and remove the controller's
 * advertising listener on its scene's view notifier. Kind 1 applies remote config and subscribes
 * to option changes, and any other kind only reapplies the parallax offset.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class ActionInvoker4 implements NoArgAction {
    public final int kind;
    public final LandscapeController owner;

    public ActionInvoker4(LandscapeController owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                // With no scene yet, kind 0 does nothing at all, not even the parallax step; with
                // a scene, the offset is applied before the listener starts receiving view events.
                ItemStateController scene = this.owner.getScene();
                if (scene != null) {
                    LandscapeController landscapeController = this.owner;
                    landscapeController.applyParallaxOffset();
                    scene.viewNotifier.addListener(landscapeController.advertisingListener);
                }
                return unit;
            case 1:
                this.owner.applyRemoteConfig();
                YoModel.INSTANCE.getOptions().onChange.addListener(this.owner.optionsListener);
                return unit;
            case 2:
                ItemStateController scene2 = this.owner.getScene();
                // Removal mirrors kind 0 and is skipped when the scene is gone.
                if (scene2 != null) {
                    scene2.viewNotifier.removeListener(this.owner.advertisingListener);
                }
                return unit;
            default:
                this.owner.applyParallaxOffset();
                return unit;
        }
    }
}
