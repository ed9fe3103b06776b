/*
 * Coordinates device location for the app. It attaches to a LocationSource and receives its
 * callbacks through two LocationChangeHandler instances and a dispatcher. It counts requests for
 * monitoring and for high accuracy, and switches the source on or off when a count crosses zero.
 * When the location's info becomes known, it records the id, updates the manager's shared
 * geoLocationInfo, signals onLocationKnown and completes every pending GeoRequestTask.
 * setLocationService must run before updateMonitoring, because getLocationService fails while no
 * source is assigned.
 */
package unnamed;

import java.util.ArrayList;

import rs.core.MpLoggerKt;

public final class LocationTracker {
    /**
     * The static flag is not read by this class.
     */
    public static boolean isEnabled;
    public LocationSource locationService;
    public LocationFetchTask fetchTask;
    /** The last location state the tracker holds; LocationChangeHandler's response case clears it before updateMonitoring re-evaluates (nothing in the tree sets or reads it otherwise yet). */
    public Object locationState;
    /**
     * Counts resume calls not yet matched by pause. While it is above zero, monitoring is wanted.
     */
    public int monitoringRequestCount;
    public LocationInfo locationInfo;
    public final LocationManager2 locationManager;
    public final Signal onLocationKnown;
    /**
     * Most recent location ids, oldest first, with no duplicates and at most 50 entries.
     */
    public final ArrayList recentIds;
    /**
     * Points to the same list object as recentIds, so getRequestedIds returns the live list, not a
     * copy.
     */
    public final ArrayList ids;
    /**
     * Geo requests waiting for a location. While any are waiting, they keep monitoring on even
     * with no resume active.
     */
    public final ArrayList pendingTasks;
    /**
     * These two handlers and the dispatcher are created once so that the same instances can be
     * removed from an old source and added to a new one.
     */
    public final LocationChangeHandler primaryHandler;
    public final LocationChangeHandler secondaryHandler;
    public final ContinuationDispatcher dispatcher;

    public LocationTracker(LocationManager2 locationManager) {
        this.locationManager = locationManager;
        this.onLocationKnown = new Signal(false);
        this.recentIds = new ArrayList();
        this.ids = this.recentIds;
        this.pendingTasks = new ArrayList();
        this.primaryHandler = new LocationChangeHandler(this, 0);
        this.secondaryHandler = new LocationChangeHandler(this, 1);
        this.dispatcher = new ContinuationDispatcher(this, 26);
    }

    /**
     * Unlike the other methods, which read locationService directly, this one fails when no source
     * has been assigned.
     */
    public final LocationSource getLocationService() {
        LocationSource locationSource = this.locationService;
        if (locationSource != null) {
            return locationSource;
        }
        Checks.fail("locationService is not assigned yet");
        return null;
    }

    /**
     * Moves id to the end of recentIds and trims the list to the newest 50. It then requires
     * cached info for that id. It writes altitude, accuracy and the timestamps into the manager's
     * geoLocationInfo only when they differ, so markChanged runs only on real changes. At the end
     * it sends one pending update and wakes every waiter.
     */
    public final void onLocationInfoKnown(double lat, double lon, double alt, float acc, LocationInfo locationInfo) {
        locationInfo.getClass();
        String id = locationInfo.getId();
        ArrayList arrayList = this.recentIds;
        // Removing an existing entry before appending keeps each id in the list once, at its
        // newest position.
        int index = arrayList.indexOf(id);
        if (index != -1) {
            arrayList.remove(index);
        }
        arrayList.add(id);
        // keep only the 50 most recent ids
        if (arrayList.size() > 50) {
            arrayList.remove(0);
        }
        this.locationInfo = locationInfo;
        if (LocationInfoCache.getCached(id) != null) {
            LocationManager2 manager = this.locationManager;
            LocationInfo3 info = manager.geoLocationInfo;
            // ensureReady is called before each field read or write on info, and this order is
            // kept throughout the method.
            info.setCoordinates(lat, lon);
            info.ensureReady();
            if (info.altitude != alt) {
                info.altitude = alt;
                info.markChanged();
            }
            info.ensureReady();
            if (info.accuracy != acc) {
                info.accuracy = acc;
                info.markChanged();
            }
            String ensureGnPrefixOrNull = ViewBridge.ensureGnPrefixOrNull(manager.lookupProvider(id));
            info.ensureReady();
            String ensureGnPrefixOrNull2 = ViewBridge.ensureGnPrefixOrNull(info.locationId);
            info.ensureReady();
            String ensureGnPrefixOrNull3 = ViewBridge.ensureGnPrefixOrNull(manager.lookupProvider(info.locationId));
            MpLoggerKt.p("locationInfoKnown(), lat=" + lat + ", lon=" + lon + ", id=" + id + ", title=" + locationInfo.getFullName());
            // The provider for the new id is compared with the provider of the location stored
            // before, and the branch runs only when they differ.
            if (!Intrinsics.areEqual(ensureGnPrefixOrNull3, ensureGnPrefixOrNull)) {
                if (ensureGnPrefixOrNull3 != null) {
                    info.ensureReady();
                    if (!Clock2.isNullTime(info.timeMillis)) {
                        info.ensureReady();
                        if (!Clock2.isNullTime(info.updateTime)) {
                            info.ensureReady();
                            long updateTime = info.updateTime;
                            info.ensureReady();
                            // evict the previous provider after more than two hours
                            if (updateTime - info.timeMillis > 7200000) {
                                manager.evictProvider(ensureGnPrefixOrNull3);
                            }
                        }
                    }
                }
                // timeMillis marks when the provider changed. It is therefore reset only in this
                // branch, while updateTime below is refreshed on every known location.
                long currentTime = Clock2.getCurrentTime();
                info.ensureReady();
                if (info.timeMillis != currentTime) {
                    info.timeMillis = currentTime;
                    info.markChanged();
                }
            }
            if (!Intrinsics.areEqual(ensureGnPrefixOrNull2, id)) {
                info.setLocationId(id);
            }
            long currentTime2 = Clock2.getCurrentTime();
            info.ensureReady();
            if (info.updateTime != currentTime2) {
                info.updateTime = currentTime2;
                info.markChanged();
            }
            info.dispatchPendingUpdate();
            this.onLocationKnown.emit(null);
            // The loop runs over a copy, so any change to pendingTasks made while tasks complete
            // does not affect this pass.
            ArrayList arrayList2 = new ArrayList(this.pendingTasks);
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                GeoRequestTask geoRequestTask = (GeoRequestTask) arrayList2.get(i);
                geoRequestTask.locationInfo = locationInfo;
                geoRequestTask.done();
            }
        } else {
            StateChecks.fail("LocationInfo is null for locationId=".concat(id));
        }
    }

    /**
     * Reference-counted release. High accuracy is applied again only when the last request goes
     * away, and a release without a matching request fails. With no source assigned, the call does
     * nothing.
     */
    public final void releaseHighAccuracy() {
        LocationSource locationSource = this.locationService;
        if (locationSource != null) {
            int count = locationSource.highAccuracyRequestCount;
            if (count != 0) {
                count--;
                locationSource.highAccuracyRequestCount = count;
                if (count == 0) {
                    locationSource.applyHighAccuracy();
                }
            } else {
                StateChecks.fail("highAccuracyRequestCount is 0");
            }
        }
    }

    public final void requestHighAccuracy() {
        LocationSource locationSource = this.locationService;
        // Only the step from 0 to 1 applies high accuracy. Further requests just raise the count.
        if (locationSource != null && ++locationSource.highAccuracyRequestCount == 1) {
            locationSource.applyHighAccuracy();
        }
    }

    /**
     * The handlers and the dispatcher are detached from the old source, and its monitoring is
     * stopped, before they are attached to the new one, so the old source can no longer deliver
     * callbacks. The new source must not be null, since it is used right after the assignment.
     */
    public final void setLocationService(LocationSource locationSource) {
        if (!Intrinsics.areEqual(this.locationService, locationSource)) {
            LocationSource locationSource2 = this.locationService;
            ContinuationDispatcher continuationDispatcher = this.dispatcher;
            LocationChangeHandler locationChangeHandler = this.secondaryHandler;
            LocationChangeHandler locationChangeHandler2 = this.primaryHandler;
            if (locationSource2 != null) {
                locationSource2.onLocation.remove(locationChangeHandler2);
                locationSource2.onStatus.remove(locationChangeHandler);
                locationSource2.onRequest.remove(continuationDispatcher);
                if (locationSource2.isMonitoring) {
                    if (locationSource2.isMonitoring) {
                        locationSource2.isMonitoring = false;
                        locationSource2.stopMonitoring();
                    } else {
                        StateChecks.fail("monitoring is already stopped");
                        return;
                    }
                }
            }
            this.locationService = locationSource;
            locationSource.onLocation.add(locationChangeHandler2);
            locationSource.onStatus.add(locationChangeHandler);
            locationSource.onRequest.add(continuationDispatcher);
            // The manager is told only when the source actually changed. Assigning the same source
            // again does nothing at all.
            this.locationManager.onLocationSourceChanged();
        }
    }

    // The app's visible time: geo monitoring is requested from resume until pause.
    public final void resume() {
        this.monitoringRequestCount++;
        updateMonitoring();
    }

    public final void pause() {
        // Guards against more pause calls than resume calls, which would make the count negative.
        if (this.monitoringRequestCount == 0) {
            Checks.fail("monitoringRequestCount is 0");
            return;
        }
        this.monitoringRequestCount--;
        updateMonitoring();
    }

    // The host sets the platform provider at start.
    public final void setProvider(LocationSource locationSource) {
        setLocationService(locationSource);
    }

    // The ids whose locations are tracked, kept in the location cache.
    public final ArrayList<String> getRequestedIds() {
        return this.ids;
    }

    /**
     * Monitoring is wanted when a resume is active or a request is pending, and the device allows
     * location. The source is started or stopped only when its isMonitoring flag differs from
     * that.
     */
    public final void updateMonitoring() {
        boolean shouldMonitor;
        if (this.monitoringRequestCount == 0 && this.pendingTasks.size() == 0 || !DeviceQuirks.isLocationAllowed()) {
            shouldMonitor = false;
        } else {
            shouldMonitor = true;
        }
        if (getLocationService().isMonitoring != shouldMonitor) {
            if (shouldMonitor) {
                LocationSource locationService = getLocationService();
                if (!locationService.isMonitoring) {
                    locationService.isMonitoring = true;
                    locationService.startMonitoring();
                } else {
                    StateChecks.fail("already monitoring");
                }
            } else {
                LocationSource locationService2 = getLocationService();
                if (locationService2.isMonitoring) {
                    locationService2.isMonitoring = false;
                    locationService2.stopMonitoring();
                } else {
                    StateChecks.fail("monitoring is already stopped");
                }
            }
        }
    }
}
