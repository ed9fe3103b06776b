package unnamed;

import yo.lib.mp.model.YoModel;

/**
 * The map button's posted actions (as LocationUpdateAction is the header location button's and
 * WeatherAction the report weather button's): kind 0 stops following location changes (stage
 * removed), 1 follows them and brings the icon up to date (stage added), 2 brings the icon up to
 * date (reset), any other kind opens the radar.
 */
public final class MapButtonAction implements NoArgAction {
    public final int kind;
    public final MapRoundButton button;

    public MapButtonAction(MapRoundButton button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        MapRoundButton button = this.button;
        switch (this.kind) {
            case 0:
                YoModel.INSTANCE.getLocationManager().onChange.removeListener(button.updateRunnable);
                break;
            case 1:
                // The listeners added here are removed by kind 0.
                YoModel.INSTANCE.getLocationManager().onChange.addListener(button.updateRunnable);
                button.updateLocation();
                break;
            case 2:
                button.updateLocation();
                break;
            default:
                // A disposed button opens nothing.
                if (!button.isDisposed()) {
                    ((MainFragment) ((yo.app.YoApp) button.stage.host.getApp()).mainHolder.getMainFragment()).openRadar();
                }
                break;
        }
        return UnitValue.INSTANCE;
    }
}
