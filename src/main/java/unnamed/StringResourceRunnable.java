/*
 * When run, resolves the model's selected location id through its location manager and stores it,
 * prefixed by ViewBridge.prefixGnId, as the fragment's pending query.
 */
package unnamed;

import yo.lib.mp.model.YoModel;

public final class StringResourceRunnable implements Task2 {
    public final LocationNavigationFragment target;

    public StringResourceRunnable(LocationNavigationFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        LocationManager2 locationManager = CommonUtils.requireLocationManager(YoModel.INSTANCE);
        String locationId = locationManager.resolveId(locationManager.selectedId);
        this.target.pendingQuery = ViewBridge.prefixGnId(locationId);
    }
}
