/*
 * Handles three LocationManager2 events, chosen by kind. Kind 0 only marks all changes as pending.
 * Kind 1 consumes the result of the IP location lookup task. Any other kind fills a missing home
 * location, refreshes the selection, and then dispatches the pending changes.
 */
package unnamed;

import rs.core.MpLoggerKt;

public final class LocationListener2 implements EventHandler5 {
    public final int kind;
    public final LocationManager2 owner;

    public LocationListener2(LocationManager2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // EventHandler5
    public final void onEvent(Object obj) {
        LocationManager2 locationManager2 = owner;
        switch (this.kind) {
            case 0:
                ((EventWrapper) obj).getClass();
                // Kind 0 only raises the flag; nothing is dispatched from here.
                locationManager2.getPendingChange().all = true;
                return;
            case 1:
                PendingResponse response = (PendingResponse) obj;
                response.getClass();
                LocationManager2.checkThread();
                Task4 target = response.requireTarget();
                target.getClass();
                LocationInfoLoadTask loadTask = (LocationInfoLoadTask) target;
                // A cancelled task and a failed task both return before the listener is removed
                // and before ipLocationTask is cleared. A failure is logged first.
                if (loadTask.isCancelled()) {
                    return;
                }
                if (loadTask.getError() != null) {
                    MpLoggerKt.severe("ipLocationDetect task error...\n" + loadTask.getError());
                    return;
                }
                SignalDispatcher onFinishSignal = loadTask.onFinishSignal;
                onFinishSignal.getClass();
                // On success, the listener detaches itself from the finish signal and clears
                // ipLocationTask, so the same task result is not handled again.
                onFinishSignal.removeListener(this);
                LocationManager2.checkThread();
                locationManager2.ipLocationTask = null;
                LocationInfo info = loadTask.locationInfo;
                if (info == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // The ipLocation entry stores the server info id, while geoLocationInfo receives
                // the location's own id.
                TaskEntry entry = new TaskEntry();
                entry.locationId = info.getServerInfo().getId();
                entry.flush();
                locationManager2.ipLocation = entry;
                MpLoggerKt.p("ip location detected...\n" + info);
                locationManager2.geoLocationInfo.setLocationId(info.getId());
                info.assertThread();
                // detectedByIp is set before apply() is called.
                if (!info.detectedByIp) {
                    info.detectedByIp = true;
                }
                info.apply();
                locationManager2.onIpLocationChanged();
                locationManager2.dispatchChanges();
                break;
            default:
                LocationManager2.checkThread();
                LocationManager2.checkThread();
                // A home location is chosen only when none is set yet. It is taken from the geo
                // location id, which must be present and must exist in LocationInfoCache;
                // otherwise an IllegalState error is thrown.
                if (locationManager2.homeLocationId == null) {
                    LocationInfo3 geoInfo = locationManager2.geoLocationInfo;
                    geoInfo.ensureReady();
                    String locationId = geoInfo.locationId;
                    if (locationId == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return;
                    }
                    LocationInfo location = LocationInfoCache.find(locationId);
                    if (location == null) {
                        ThrowHelpers.throwIllegalState(locationId.concat(" not found in LocationInfoCache"));
                        return;
                    }
                    locationManager2.setHomeLocation(location);
                    // The all and home flags are raised only after the manager has started.
                    if (locationManager2.started) {
                        locationManager2.getPendingChange().all = true;
                        locationManager2.getPendingChange().home = true;
                    }
                }
                // all is flagged when updateSelection returns true on a started manager.
                // dispatchChanges runs in every case.
                if (locationManager2.updateSelection() && locationManager2.started) {
                    locationManager2.getPendingChange().all = true;
                }
                locationManager2.dispatchChanges();
                return;
        }
    }
}
