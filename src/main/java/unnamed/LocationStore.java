/*
 * Persists the location state of a LocationManager2. Work to save builds up in three places:
 * pendingNames holds names of cached locations, pendingRecords holds records, and changed marks
 * the manager's own state. buildWriteRequest turns all of it into one ItemTask named
 * "LocationRepository.write", whose finish signal goes to writeDone. buildJson serializes the
 * manager's geo location, IP location, visited ids and its ordered list of recent and favorite
 * locations. The constructor subscribes to LocationInfoCache add, remove and change events.
 * Validation runs through a DispatchedTask that calls validate(), and it is started only while the
 * store is paused, active and has no task.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

public final class LocationStore {
    public final LocationManager2 owner;
    public boolean active;
    public boolean changed;
    public final LocationEventListener writeDone;
    public boolean paused;
    public boolean wasLoaded;
    public final ManualTask writeQueue;
    public final DispatchedTask validator;
    public ArrayList pendingNames = new ArrayList<>();
    public ArrayList pendingRecords = new ArrayList<>();
    public Task4 task;
    public boolean geoEnabled;

    public LocationStore(LocationManager2 owner) {
        this.owner = owner;
        writeQueue = new ManualTask();
        // The validator wraps a call to this store's validate() and is posted under the name
        // "LocationRepository.validate".
        validator = new DispatchedTask(new ReceiverInvoker(0, this, LocationStore.class, "validate", "validate()V", 0, 25), "LocationRepository.validate", null);
        // The store must be constructed on the main engine thread; the cache listeners are
        // registered only after this check.
        EngineLocator.main().checkThread();
        LocationInfoCache.onChanged.addListener(new LocationEventListener(this, 2));
        LocationInfoCache.onRemoved.addListener(new LocationEventListener(this, 1));
        LocationInfoCache.onAdded.addListener(new LocationEventListener(this, 0));
        // writeDone (kind 3) is attached to the finish signal of every write task built below.
        writeDone = new LocationEventListener(this, 3);
    }

    public final ItemTask buildWriteRequest() {
        // active must be true before a write request is built; otherwise an IllegalState "Check
        // failed." is thrown.
        if (!active) {
            ThrowHelpers.throwIllegalState("Check failed.");
            return null;
        }
        // Any one source is enough to start a write. Non-empty pendingRecords sets moved here, and
        // pending names or a set changed flag set it below.
        boolean moved = !pendingRecords.isEmpty();
        ArrayList locationInfos = null;

        if (!pendingNames.isEmpty()) {
            locationInfos = new ArrayList();
            ArrayList pendingNamesCopy = pendingNames;
            int size = pendingNamesCopy.size();
            for (int index = 0; index < size; index++) {
                String locationName = (String) pendingNamesCopy.get(index);
                // Each pending name is looked up in the cache, serialized as a JSON string, and
                // paired with its name in a LocationInfoParcel.
                LocationInfo location = LocationInfoCache.get(locationName);
                LinkedHashMap json = new LinkedHashMap();
                location.writeJson(json);
                String value = JsonUtils.jsonObjectToString(new JsonObject(json));
                LocationInfoParcel parcel = new LocationInfoParcel(locationName, value);
                locationInfos.add(parcel);
            }
            moved = true;
        }

        String locationJson = null;
        if (changed) {
            locationJson = buildJson();
            moved = true;
        }
        // The three pending sources are all reset before the task is returned, so later edits
        // start a new batch. The old records list object itself goes to the task. For example,
        // with only changed set, the task gets null infos, an empty records list and the JSON.
        if (moved) {
            ArrayList array = pendingRecords;
            pendingNames = new ArrayList();
            pendingRecords = new ArrayList();
            changed = false;
            ItemTask task = new ItemTask(locationInfos, array, locationJson);
            task.setName("LocationRepository.write");
            task.onFinishSignal.addListener(writeDone);
            return task;
        }
        // null means there was nothing to write.
        return null;
    }

    public final String buildJson() {
        Map json = new LinkedHashMap();
        initStorage();
        LocationManager2.checkThread();
        LocationManager2 locationManager2 = owner;
        JsonUtils.putBooleanIfChanged(json, "geoLocationEnabled", locationManager2.geoLocationEnabled, false);
        LocationManager2.checkThread();
        JsonUtils.putString(json, "homeLocationId", locationManager2.homeLocationId);
        LocationManager2.checkThread();
        JsonUtils.putString(json, "selectedId", locationManager2.selectedId);
        LinkedHashMap map = new LinkedHashMap();
        LocationInfo3 info3 = locationManager2.geoLocationInfo;
        info3.getClass();
        info3.ensureReady();
        info3.ensureReady();
        // Coordinates are written only when both latitude and longitude are numbers. Each is
        // reduced with Java's sign-keeping remainder and given five decimals. For example,
        // latitude 95.123456 becomes 5.123456, written as 5.12346, and longitude -190.0 becomes
        // -10.0.
        if (!Double.isNaN(info3.latitude)) {
            info3.ensureReady();
            if (!Double.isNaN(info3.longitude)) {
                info3.ensureReady();
                double m = info3.latitude % 90.0;
                JsonUtils.putString(map, "latitude", Double.isNaN(m) ? null : NumberFormats.formatWithLocale("%.5f", m));
                info3.ensureReady();
                double m2 = info3.longitude % 180.0;
                JsonUtils.putString(map, "longitude", Double.isNaN(m2) ? null : NumberFormats.formatWithLocale("%.5f", m2));
            }
        }
        info3.ensureReady();
        // Altitude and accuracy are written independently of each other and of the coordinates,
        // each only when it is not NaN. The float accuracy is widened to double before formatting.
        if (!Double.isNaN(info3.altitude)) {
            info3.ensureReady();
            double m3 = info3.altitude;
            JsonUtils.putString(map, "altitude", Double.isNaN(m3) ? null : NumberFormats.formatWithLocale("%.5f", m3));
        }
        info3.ensureReady();
        if (!Float.isNaN(info3.accuracy)) {
            info3.ensureReady();
            double m4 = info3.accuracy;
            JsonUtils.putString(map, "accuracy", Double.isNaN(m4) ? null : NumberFormats.formatWithLocale("%.5f", m4));
        }
        info3.ensureReady();
        JsonUtils.putString(map, "locationId", info3.locationId);
        info3.ensureReady();
        // Both timestamps come from Clock2.formatDateTime on the stored millisecond values.
        JsonUtils.putString(map, "firstCityIdTimestamp", Clock2.formatDateTime(info3.timeMillis));
        info3.ensureReady();
        JsonUtils.putString(map, "lastCityIdTimestamp", Clock2.formatDateTime(info3.updateTime));
        info3.ensureReady();
        JsonUtils.putString(map, "landscape", info3.landscape);
        JsonUtils.putBooleanIfChanged(map, "landscapeOverridesLocation", info3.enabled, false);
        JsonUtils.putString(map, "currentProviderId", info3.currentProviderId);
        JsonUtils.putString(map, "forecastProviderId", info3.forecastProviderId);
        info3.ensureReady();
        JsonUtils.putString(map, "seasonId", info3.seasonId);
        json.put("geoLocation", new JsonObject(map));
        LocationManager2.checkThread();
        TaskEntry taskEntry = locationManager2.ipLocation;
        // The ipLocation block is written only after an IP lookup has produced an entry.
        if (taskEntry != null) {
            LinkedHashMap chunkMap = new LinkedHashMap();
            taskEntry.flush();
            JsonUtils.putString(chunkMap, "locationId", taskEntry.locationId);
            json.put("ipLocation", new JsonObject(chunkMap));
        }

        // Visited locations
        ArrayList visitedList = new ArrayList();
        LocationTracker tracker = locationManager2.visitedLocations;
        tracker.getClass();
        ArrayList ids = tracker.recentIds;
        int idCount = ids.size();
        for (int index = 0; index < idCount; index++) {
            String visitedId = (String) ids.get(index);
            LinkedHashMap visitedMap = new LinkedHashMap();
            JsonUtils.putString(visitedMap, "id", visitedId);
            visitedList.add(new JsonObject(visitedMap));
        }
        // The visitedLocations key is left out entirely when there are no recent ids.
        if (visitedList.size() != 0) {
            json.put("visitedLocations", new JsonArray(visitedList));
        }

        // Recent/Favorites block
        Map recentRoot = new LinkedHashMap();
        LocationManager2.checkThread();
        MpLoggerKt.p("LocationManager", "writeRecentLocationsJson: " + locationManager2.recents.size());
        ArrayList summaries = new ArrayList();
        recentRoot.put("location", new JsonArray(summaries));

        ArrayList ids2 = new ArrayList();
        LocationManager2.checkThread();
        int count = locationManager2.recents.size();
        int firstRecent = -1;
        int lastFavorite = -1;
        // Recents are written in list order. Every id must have an entry in recentMap; otherwise
        // an IllegalState "recent is null 2" is thrown.
        for (int i = 0; i < count; i++) {
            LocationManager2.checkThread();
            Object objId = locationManager2.recents.get(i);
            objId.getClass();
            String id = (String) objId;
            Object recentObj = locationManager2.recentMap.get(id);
            if (recentObj == null) {
                ThrowHelpers.throwIllegalState("recent is null 2");
                return null;
            }
            RecentEntry entry = (RecentEntry) recentObj;
            LinkedHashMap item = new LinkedHashMap();
            JsonUtils.putString(item, "id", id);

            // The last favorite index and the first non-favorite index are tracked to check that
            // favorites come before recents. For example, with [fav, recent, fav], at i = 2
            // lastFavorite is 2 and firstRecent is 1, which is out of order.
            boolean isFav = entry.isFavorite;
            if (isFav) {
                lastFavorite = i;
            } else if (firstRecent == -1) {
                firstRecent = i;
            }
            if (lastFavorite != -1 && firstRecent != -1) {
                MpLogger mpLogger = MpLogger.INSTANCE;
                // In rd builds, the misordering throws. Otherwise it is reported to Crashlytics
                // with key "f_r" set to "2, 1" for that example, and the write continues.
                if (mpLogger.getRd() && lastFavorite >= firstRecent) {
                    ThrowHelpers.throwIllegalState("Recent locations must be located below favorites");
                    return null;
                }
                if (lastFavorite > firstRecent) {
                    CrashlyticsReporter.setCustomKey("f_r", lastFavorite + ", " + firstRecent);
                    CrashlyticsReporter.logException(new RuntimeException("Recent locations must be located below favorites"));
                }
            }

            if (isFav) {
                JsonUtils.putBooleanIfChanged(item, "isFavorite", true, false);
            }
            // Duplicate ids are rejected only when AnalyticsAsserts.assertsEnabled is set; ids2 is
            // filled only in that mode.
            if (AnalyticsAsserts.assertsEnabled) {
                if (ids2.contains(id)) {
                    CommonListener.throwIllegalState("Duplicate location ".concat(id));
                    return null;
                }
                ids2.add(id);
            }
            summaries.add(new JsonObject(item));
        }
        json.put("recentLocations", new JsonObject(recentRoot));

        return JsonUtils.jsonObjectToString(new JsonObject(json));
    }

    /**
     * Only verifies that the caller is on the main engine thread.
     */
    public static void initStorage() {
        EngineLocator.main().checkThread();
    }

    /**
     * Setting the same value again does nothing. A real change always reruns scheduleValidation.
     */
    public final void setPaused(boolean value) {
        if (paused == value) return;
        paused = value;
        scheduleValidation();
    }

    public final void scheduleValidation() {
        // Validation starts only when the store is paused, active and has no task in flight.
        // Unpausing calls back into scheduleValidation, which now sees paused as false and does
        // nothing, and then the validator is posted once.
        if (paused && active && task == null) {
            setPaused(false);
            validator.postUpdate();
        }
    }
}
