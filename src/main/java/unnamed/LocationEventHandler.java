/*
 * Reacts to the finish of one of two location tasks, picked by kind: 0 for automatic geolocation
 * detection, any other value for loading a location's info. Both take the finished task from the
 * PendingResponse, update the shared model's location manager and report the result to the
 * LocationCallback.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.YoModel;

public final class LocationEventHandler implements SignalListener {
    public final int kind;
    public final LocationCallback callback;

    public LocationEventHandler(LocationCallback locationCallback, int i) {
        this.kind = i;
        this.callback = locationCallback;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0:
                PendingResponse pendingResponse = (PendingResponse) obj;
                LocationManager2 locationManager = YoModel.INSTANCE.getLocationManager();
                locationManager.threadController.checkThread();
                Task4 task = pendingResponse.requireTarget();
                task.getClass();
                GeoRequestTask requestorTask = (GeoRequestTask) task;
                // A cancelled detection returns without touching the manager or the callback.
                // Otherwise geolocation is enabled exactly when no fixed home is set, the change
                // is applied, and the detected info is passed on.
                if (!requestorTask.isCancelled()) {
                    boolean isGeoLocationAvailable = locationManager.isGeoLocationAvailable();
                    LocationManager2.ensureReady();
                    MpLoggerKt.p("onGeoLocationAutoDetectFinish(), locationManager.isGeoLocationAvailable=" + isGeoLocationAvailable + ", locationManager.homeLocationId=" + locationManager.homeLocationId + ", locationInfo...\n" + requestorTask.locationInfo);
                    locationManager.setGeoLocationEnabled(!locationManager.hasFixedHome());
                    locationManager.apply();
                    this.callback.onGeoLocationDetected(requestorTask.locationInfo);
                    return;
                }
                return;
            default:
                PendingResponse pendingResponse2 = (PendingResponse) obj;
                Task4 task2 = pendingResponse2.requireTarget();
                task2.getClass();
                LocationInfoLoadTask task3 = (LocationInfoLoadTask) task2;
                LocationManager2 locationManager2 = YoModel.INSTANCE.getLocationManager();
                // The handler removes itself from the task's finish signal first, so it reacts to
                // that task's finish only once.
                task3.onFinishSignal.removeListener(this);
                // A cancelled or failed load keeps the current selection and reports its id. A
                // successful load selects the loaded id, with false as the second argument, and
                // reports it. A load that succeeded with no info throws IllegalStateException.
                if (task3.isCancelled() || task3.getError() != null) {
                    locationManager2.getClass();
                    LocationManager2.ensureReady();
                    this.callback.onLocationSelected(locationManager2.selectedId);
                    return;
                } else if (task3.locationInfo != null) {
                    String id = task3.locationInfo.getId();
                    locationManager2.getClass();
                    LocationManager2.ensureReady();
                    locationManager2.selectLocation(id, false);
                    this.callback.onLocationSelected(id);
                    return;
                } else {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
        }
    }
}
