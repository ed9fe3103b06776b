package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * The main-thread half of a window's location switch, chosen by kind; 18 (posted by
 * YoWindowApp.atomicSelectLocation once the scene's weather is reset) selects the location in the
 * app's location manager, so the rest of the app follows the window's choice.
 */
public final class SelectLocationAction implements NoArgAction {
    public final YoWindowApp app;
    public final int kind;
    public final HudLocation scene;
    public final String locationId;

    public SelectLocationAction(YoWindowApp app, int kind, HudLocation scene, String locationId) {
        this.app = app;
        this.kind = kind;
        this.scene = scene;
        this.locationId = locationId;
    }

    @Override
    public final Object invoke() {
        if (!this.app.disposed) {
            YoModel.INSTANCE.getLocationManager().selectLocation(this.locationId, false);
        }
        return UnitValue.INSTANCE;
    }
}
