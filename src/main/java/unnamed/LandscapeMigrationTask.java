/*
 * Runs a one-shot migration whose taskId picks the job doStart performs. The jobs are fixing
 * weather station id prefixes, moving geo-location provider ids into the weather request cache,
 * creating a client id, a logged storage move, or renaming local landscape paths. Each job changes
 * stored location data or preferences, saves what it touched, and ends with done() or finish().
 * The client id job may instead wait on an asynchronous installation id. taskId 3, which takes the
 * default rename branch, also sets its completion flag in doFinish.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallations;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeMigrationTask extends Task4 {
    public final int taskId;

    public LandscapeMigrationTask(int taskId) {
        this.taskId = taskId;
    }

    /**
     * The migration of the authored landscapes into the storage folder that the storage wizard had
     * the user grant (the organizer starts it; taskId 4).
     */
    public LandscapeMigrationTask() {
        this(4);
    }

    @Override
    public void doFinish(PendingResponse response) {
        // For taskId 3 the finish only records the rename flag and skips the base doFinish; every
        // other id uses the base handling.
        switch (taskId) {
            case 3:
                SessionPrefs.setFlag("unlimited_landscape_references_migrated", true);
                return;
            default:
                super.doFinish(response);
                return;
        }
    }

    @Override
    public final void doStart() {
        switch (taskId) {
            case 0: {
                MpLoggerKt.print("FixAerisStationPrefixesTask.doStart()");
                AuthorLandscapeState appRegistry = AuthorLandscapeState.INSTANCE;
                LocationManager locationManager = (LocationManager) AuthorLandscapeState.getModel().locationManager;
                Set<Map.Entry<String, LocationInfo>> locationEntrySet = LocationInfoCache.locations.entrySet();
                Iterator it = locationEntrySet.iterator();
                // Every cached location with a station is visited, and apply runs for each of them
                // whether or not it changed. Only the station id is edited, and only for the one
                // provider id matched below.
                while (it.hasNext()) {
                    LocationInfo locationInfo = (LocationInfo) ((Map.Entry) it.next()).getValue();
                    locationInfo.assertThread();
                    ObservationStation observationStation = locationInfo.station;
                    if (observationStation != null) {
                        String providerId = locationInfo.getProviderId("current");
                        MpLoggerKt.print("station, id=" + observationStation.stationId + ", location=" + locationInfo.getName() + ", provider=" + providerId);
                        if ("aeris".equals(providerId)) {
                            String stationId = observationStation.stationId;
                            boolean update = false;
                            // This runs in two passes. First a leading "pws:" (4 characters) is
                            // cut off, then an id lacking "PWS_" or "MID_" at position 0 gets
                            // "PWS_" in front. For example, "pws:ABC1" becomes "ABC1" and then
                            // "PWS_ABC1", while "MID_9" is left as it is.
                            if (stationId != null && StringMatching.startsWith(stationId, "pws:", false)) {
                                MpLoggerKt.print("aeris \"pws:\" prefix stripped.");
                                stationId = stationId.substring(4);
                                update = true;
                            }
                            if (stationId != null && SerialNames.indexOf(stationId, "PWS_", 0, 6) != 0 && SerialNames.indexOf(stationId, "MID_", 0, 6) != 0) {
                                MpLoggerKt.print("aeris \"pws_\" prefix missing. Adding the prefix to StationInfo.id");
                                stationId = "PWS_".concat(stationId);
                                update = true;
                            }
                            // Only an edited id is written back, and the location's changes are
                            // marked stationChanged.
                            if (update) {
                                MpLoggerKt.print("updating StationInfo.id with id=" + stationId);
                                observationStation.setId(stationId);
                                locationInfo.getOrCreateChanges().stationChanged = true;
                            }
                        }
                        locationInfo.apply();
                    }
                }
                // Both stores are saved after the loop, then the preference flag records that this
                // fix has run.
                LocationInfoCache.save();
                locationManager.save();
                int sessionRevision = SessionPrefs.revision;
                GarbageMonitor.putBoolean("fix_aeris_station_prefixes_migrated_2", true);
                done();
                return;
            }
            case 1: {
                AuthorLandscapeState appRegistry = AuthorLandscapeState.INSTANCE;
                LocationInfo3 geoLocationInfo = ((LocationManager) AuthorLandscapeState.getModel().locationManager).geoLocationInfo;
                String currentId = geoLocationInfo.getProviderId("current");
                // Each provider id found on the geo location is copied to the cache under the same
                // key and then cleared there, so a rerun finds nothing to move; a null id is
                // skipped.
                if (currentId != null) {
                    WeatherRequestCache.setSourceId("current", currentId);
                    geoLocationInfo.clearProviderId("current");
                }
                String forecastId = geoLocationInfo.getProviderId("forecast");
                if (forecastId != null) {
                    WeatherRequestCache.setSourceId("forecast", forecastId);
                    geoLocationInfo.clearProviderId("forecast");
                }
                finish();
                return;
            }
            case 2:
                // Only an empty client id is replaced. For the one store type checked, or on an
                // emulator, it becomes the md5Hex value of a random UUID and is set at once.
                // Otherwise the Firebase installation id is requested, and doStart returns without
                // done(), handing the result to the listener object.
                if (SessionPrefs.getClientId().equals("")) {
                    if (StoreFeatures.storeType == StoreType.HUAWEI || MemoryUtils.isEmulator()) {
                        String id = UUID.randomUUID().toString();
                        SessionPrefs.setOrRemoveString("clientId", Logger2.md5Hex(id));
                        done();
                        return;
                    }
                    FirebaseInstallations.getInstance().getId().addOnCompleteListener(new MultiCallback(this, 23));
                    return;
                }
                done();
                return;
            case 4:
                // How the landscapes were moved is not in the tree: as StorageMigrationTask, the
                // task logs its start and finishes.
                MpLoggerKt.print("LandscapeMigrationTask.doStart(), migrate to storage");
                done();
                return;
            default: {
                DebugLog.debug("UnlimitedLandscapeReferencesRenameTask.doStart()");
                Set<Map.Entry<String, LocationInfo>> entrySet = LocationInfoCache.locations.entrySet();
                for (Map.Entry<String, LocationInfo> entry : entrySet) {
                    LocationInfo locationInfo = entry.getValue();
                    locationInfo.assertThread();
                    String landscapeId = locationInfo.landscapeId;
                    if (landscapeId != null && LandscapeInfo.isLocal(landscapeId)) {
                        // A local landscape path has every old folder segment swapped for the new
                        // one. The new segment does not contain the old one with its slashes, so a
                        // second run leaves paths unchanged and nothing is applied.
                        String newLandscapeId = landscapeId.replace("/YoWindow/", "/YoWindowWeather/");
                        if (!MemoryUtils.equalsNullSafe(landscapeId, newLandscapeId)) {
                            DebugLog.debug("Migration, location, id=" + locationInfo.getId() + ", " + landscapeId + " replaced with " + newLandscapeId);
                            locationInfo.setLandscapeId(newLandscapeId);
                            locationInfo.apply();
                        }
                    }
                }
                AuthorLandscapeState appRegistry = AuthorLandscapeState.INSTANCE;
                LocationManager locationManager = (LocationManager) AuthorLandscapeState.getModel().locationManager;
                LocationInfo3 geoLocationInfo = locationManager.geoLocationInfo;
                if (geoLocationInfo != null) {
                    // The geo location is made ready before its landscape is read. A changed value
                    // is set and its pending update dispatched, while a null landscape or a null
                    // geo location is skipped.
                    geoLocationInfo.ensureReady();
                    String landscape = geoLocationInfo.landscape;
                    if (landscape != null) {
                        String newLandscape = landscape.replace("/YoWindow/", "/YoWindowWeather/");
                        if (!MemoryUtils.equalsNullSafe(landscape, newLandscape)) {
                            DebugLog.debug("Migration, geoLocationInfo, " + landscape + " replaced with " + newLandscape);
                            geoLocationInfo.setLandscape(newLandscape);
                            geoLocationInfo.dispatchPendingUpdate();
                        }
                    }
                }
                // Saved once, after all locations and the geo location are handled.
                LocationInfoCache.save();
                locationManager.save();
                finish();
                return;
            }
        }
    }
}
