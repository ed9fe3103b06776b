/*
 * A no-argument action whose kind picks one of four jobs on a HeaderLocationButton. It can add or
 * remove the button's location listener on the location manager, open location search, or post a
 * header update carrying the remote config flag show_region_in_header. It always returns
 * UnitValue.INSTANCE.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class LocationUpdateAction implements NoArgAction {
    public final int kind;
    public final HeaderLocationButton button;

    public LocationUpdateAction(HeaderLocationButton button, int i) {
        this.kind = i;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        HeaderLocationButton button = this.button;
        switch (i) {
            case 0:
                // Kinds 0 and 2 form a pair: removal passes the same listener object that was
                // added.
                YoModel.INSTANCE.getLocationManager().onChange.addListener(button.locationListener);
                break;
            case 1:
                if (!button.isDisposed()) {
                    ((AndroidWindow) button.panel.getModel()).openLocationSearch();
                }
                break;
            case 2:
                YoModel.INSTANCE.getLocationManager().onChange.removeListener(button.locationListener);
                break;
            default:
                // A disposed button skips the work. The region flag is read now, and the state
                // change runs later through the button's thread controller.
                if (!button.isDisposed() && !button.isDisposed()) {
                    boolean z = YoModel.INSTANCE.getRemoteConfig().getBoolean("show_region_in_header");
                    button.threadController.post(new StateUpdateAction2(button, z, 5));
                }
                break;
        }
        return unit;
    }
}
