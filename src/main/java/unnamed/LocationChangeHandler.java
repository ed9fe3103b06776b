/*
 * Handles location-tracker events, and a kind code set at construction picks the event. Kind 0
 * takes a new location and compares it with the stored geo position. If it moved more than 500 by
 * ListUtils.distance, it logs the change and queues a download. Otherwise it refreshes the stored
 * update time and completes every pending task with the tracker's current location info. Kind 1
 * finishes every pending task with the given error, or with null location info when no error is
 * given. Any other kind clears the tracker's location state and re-runs monitoring.
 */
package unnamed;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class LocationChangeHandler implements ScopeInitializer {
    public final int kind;
    public final LocationTracker owner;

    public LocationChangeHandler(LocationTracker owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every path that completes returns UnitValue.INSTANCE; the kind-0 null checks return null
     * only if throwIllegalState returns instead of throwing.
     */
    public Object invoke(Object payloadObj) {
        switch (this.kind) {
            case 0: {
                LocationHolder holder = (LocationHolder) payloadObj;
                LocationTracker tracker = this.owner;

                if (holder != null) {
                    Location newLocation = holder.location;

                    LocationManager2 mapContext = tracker.locationManager;
                    LocationInfo3 filter = mapContext.geoLocationInfo;
                    filter.ensureReady();
                    double preLatitude = filter.latitude;
                    filter.ensureReady();
                    double preLongitude = filter.longitude;

                    double nowLatitude = newLocation.getLatitude();
                    double nowLongitude = newLocation.getLongitude();
                    boolean significantChange = true;
                    // The change stays significant if either stored coordinate is NaN; otherwise
                    // it is significant only when the distance is strictly above 500, so a
                    // distance of 600 counts and exactly 500 does not.
                    if (!Double.isNaN(preLatitude) && !Double.isNaN(preLongitude) &&
                        !(ListUtils.distance(preLatitude, preLongitude, nowLatitude, nowLongitude) > 500.0)) {
                        significantChange = false;
                    }

                    if (significantChange) {
                        double nowLatitude2 = newLocation.getLatitude();
                        double nowLongitude2 = newLocation.getLongitude();
                        float accuracy = newLocation.getAccuracy();
                        StringBuilder log = new StringBuilder();
                        log.append("Significant location-change, ");
                        log.append(nowLatitude2);
                        log.append(',');
                        log.append(nowLongitude2);
                        log.append(", accuracy=");
                        log.append(accuracy);

                        // The distance in the log is recomputed from the stored position, which
                        // has not been updated yet at this point.
                        filter.ensureReady();
                        double preLatitude2 = filter.latitude;
                        filter.ensureReady();
                        double preLongitude2 = filter.longitude;
                        double nowLatitude3 = newLocation.getLatitude();
                        double nowLongitude3 = newLocation.getLongitude();
                        double distance = ListUtils.distance(preLatitude2, preLongitude2, nowLatitude3, nowLongitude3);
                        log.append(", distance=");
                        log.append(distance);
                        MpLoggerKt.p(log.toString());
                    }

                    GeoLocationInfoWorker debugSection = mapContext.locationInfoWorker;
                    // The worker is required for both the refresh and the download, so a null
                    // worker is reported as an illegal state before any task is touched.
                    if (debugSection == null) {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }

                    debugSection.refresh();

                    // A small move keeps the stored position and only stamps the time, and
                    // markChanged runs only when the time value actually differs.
                    if (!significantChange) {
                        long time = Clock2.getCurrentTime();
                        filter.ensureReady();
                        if (filter.updateTime != time) {
                            filter.updateTime = time;
                            filter.markChanged();
                        }
                    }

                    // A significant move hands the holder to the worker's download queue and
                    // leaves pending tasks waiting, while a small move completes them at once.
                    if (significantChange) {
                        debugSection.enqueueDownload(holder);
                    } else {
                        // Iterating over a copy keeps the loop independent of any change done()
                        // makes to pendingTasks.
                        ArrayList listenersCopy = new ArrayList();
                        listenersCopy.addAll(tracker.pendingTasks);

                        int i = 0;
                        int size = listenersCopy.size();
                        while (i < size) {
                            Object obj = listenersCopy.get(i);
                            // getClass() serves as a null check and throws NullPointerException on
                            // a null element.
                            obj.getClass();
                            GeoRequestTask task = (GeoRequestTask) obj;
                            task.locationInfo = tracker.locationInfo;
                            task.done();
                            i++;
                        }
                    }

                    return UnitValue.INSTANCE;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }
            case 1: {
                RsError error = (RsError) payloadObj;
                LocationTracker tracker = this.owner;

                // The snapshot array isolates the loop from changes errorFinish or done may make
                // to pendingTasks.
                Object[] result = tracker.pendingTasks.toArray(new GeoRequestTask[0]);
                GeoRequestTask[] copy = (GeoRequestTask[]) Arrays.copyOf(result, result.length);
                GeoRequestTask[] tasks = copy;
                int i = 0;
                int length = tasks.length;

                while (i < length) {
                    GeoRequestTask task = tasks[i];
                    // A null error is treated as completion without location info, not as a
                    // failure.
                    if (error != null) {
                        task.errorFinish(error);
                    } else {
                        task.locationInfo = null;
                        task.done();
                    }
                    i++;
                }

                return UnitValue.INSTANCE;
            }
            default: {
                PendingResponse result = (PendingResponse) payloadObj;
                // The payload is only null-checked through getClass(); its contents are not read.
                result.getClass();
                LocationTracker tracker = this.owner;
                // The state is cleared first so updateMonitoring runs with no location state set.
                tracker.locationState = null;
                tracker.updateMonitoring();
                return UnitValue.INSTANCE;
            }
        }
    }
}
