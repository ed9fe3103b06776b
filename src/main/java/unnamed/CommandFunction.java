/*
 * Routes one call to one of many small handlers, chosen by the case index fixed at construction,
 * so a single function type can stand in for many callbacks. Each case casts the inherited
 * receiver to its own target type and, for most cases, the argument to a case-specific type, then
 * forwards to that target. Case 0 is by far the largest: it rebuilds the shared location info
 * cache from a finished cache load task, restores the location manager's recents, geo, IP, home,
 * selected and visited state from optional JSON, and then adds a fallback record and default
 * locations when needed. Cases 1 to 3 answer location picks, activity-open requests and permission
 * requests for a main fragment; the remaining cases forward timer ticks, change events and arena
 * callbacks. Handlers return the shared unit value, except where a check helper is called, after
 * which null is returned.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import yo.app.view.ads.PopupAdController;
import unnamed.DuplicateRecentLocationException;
import yo.lib.mp.model.YoModel;
import yo.location.ui.mp.properties.LocationPropertiesActivity;

/**
 * Function object with a single invoke entry point; which body runs depends only on caseIndex, so
 * one instance always behaves as exactly one handler.
 */
public final class CommandFunction extends ClassFunctionReference implements ScopeInitializer {
    /**
     * Selects the branch in invoke and never changes after construction. Values 0 to 28 have their
     * own case; any other value, negative ones included, runs the default branch, which does the
     * same as case 27.
     */
    public final /* synthetic */ int caseIndex;

    /**
     * The first and sixth int arguments are passed to the superclass first, then the class, the
     * object, and the two strings, in a different order from this constructor's parameters; the
     * last int is kept here as the case index.
     */
    public CommandFunction(int i, Object obj, Class cls, String str, String str2, int i2, int caseIndex) {
        super(i, i2, cls, obj, str, str2);
        this.caseIndex = caseIndex;
    }

    /**
     * The expected argument type depends on the case (a pending response, location pick, number,
     * boolean, event, script or actor), and a wrong type fails with ClassCastException at the
     * cast. Every case that finishes normally returns the single shared unit value.
     */
    @Override
    public final Object invoke(Object argument) {
        // Shared result for every case that completes; paths that call a check or throw helper
        // return null right after the call.
        UnitValue unitValue = UnitValue.INSTANCE;
        int i = caseIndex;

        switch (i) {
            // Applies a finished location cache load. The receiver is the loader task and the
            // argument's target must be a CacheLoadTask holding the loaded info map and optional
            // JSON root; order matters because recents, geo, home and selection all look ids up in
            // the cache built first.
            case 0: {
                PendingResponse pendingResponse = (PendingResponse) argument;
                // Calling getClass on a value is used throughout as a null check: a null reference
                // throws NullPointerException here before any state is touched.
                pendingResponse.getClass();
                LocationManagerLoadTask locationDbLoader = (LocationManagerLoadTask) this.receiver;
                locationDbLoader.getClass();
                Task4 target = pendingResponse.requireTarget();
                target.getClass();
                // The cast throws ClassCastException if the response's target is some other task
                // type.
                CacheLoadTask cacheLoadTask = (CacheLoadTask) target;
                final LocationManager2 locationManager = locationDbLoader.manager;
                locationManager.getClass();
                // Called twice before the manager's collections are cleared below.
                LocationManager2.assertMainThread();
                LocationManager2.assertMainThread();
                // Recents list and id map are emptied together so the two never disagree while
                // they are refilled from the JSON.
                locationManager.recents.clear();
                locationManager.recentMap.clear();
                // The manager is initialized only while the cache is not marked dirty; the dirty
                // flag is reset to false near the end of this case.
                if (!LocationInfoCache.dirty) {
                    locationManager.initialize();
                }
                LocationStore store = locationManager.store;
                LinkedHashMap map = LocationInfoCache.infoMap;
                // Before the old cache is dropped, every cached info is detached from its parent
                // so no old entry keeps a link into the tree being replaced.
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ((LocationInfo) entry.getValue()).getLocation();
                    ((LocationInfo) entry.getValue()).setParent(null);
                }
                map.clear();
                // The loaded map is read but not changed; everything added to the cache comes from
                // the copies built next.
                HashMap loadedMap = cacheLoadTask.cache;
                // Thread check on the current engine, done before the new infos are bound to that
                // engine below.
                EngineLocator.current().checkThread();
                // newMap holds one copy() result per loaded entry under the same key, in the
                // loaded map's iteration order, so the linking pass can find city parents among
                // not-yet-cached entries.
                LinkedHashMap newMap = new LinkedHashMap();
                Iterator it2 = loadedMap.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    newMap.put((String) entry.getKey(), ((LocationInfo) entry.getValue()).copy());
                }
                // Second pass: binds each new info to the current engine, links it to its city
                // parent, and adds it to the cache.
                Iterator it3 = newMap.entrySet().iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    Map.Entry newEntry = (Map.Entry) it3.next();
                    String key = (String) newEntry.getKey();
                    LocationInfo newInfo = (LocationInfo) newEntry.getValue();
                    newInfo.setThreadController(EngineLocator.current());
                    Location4 newLocation = newInfo.getLocation();
                    // Only locations with a city get a parent; others are added without one.
                    if (newLocation.hasCity()) {
                        String gnId = ViewBridge.ensureGnPrefixOrNull(newLocation.city);
                        // The parent is looked up in the live cache first, so a parent already
                        // added earlier in this loop is reused rather than added again.
                        LocationInfo log = LocationInfoCache.find(gnId);
                        if (log != null) {
                            log.setThreadController(EngineLocator.current());
                        }
                        if (log == null) {
                            // Fallback to the not-yet-cached copies; a parent found here is added
                            // to the cache before the child is linked, so parents precede children
                            // in the cache.
                            log = (LocationInfo) newMap.get(gnId);
                            if (log == null) {
                                CrashlyticsReporter.setCustomKey("id", key);
                                CrashlyticsReporter.setCustomKey("cityId", gnId);
                                CrashlyticsReporter.setCustomKey("locationMap.size", newMap.size());
                                CrashlyticsReporter.logException(new IllegalStateException("cityInfo missing"));
                                // A missing city info is reported and only this entry is skipped;
                                // the remaining entries are still added to the cache.
                                continue;
                            }
                            LocationInfoCache.addInfo(log);
                        }
                        newInfo.setParent(log);
                    }
                    // Adds only when the key is absent. Example: if entry "A" was already pulled
                    // in as the city parent of an earlier entry, reaching "A" itself here finds it
                    // cached and skips the second add.
                    if (LocationInfoCache.find(key) == null) {
                        LocationInfoCache.addInfo(newInfo);
                    }
                }
                // Everything up to the end of this block restores manager state from the JSON
                // root; without JSON only the cache rebuild above and the steps after this block
                // run.
                if (cacheLoadTask.json != null) {
                    JsonObject rootFile = cacheLoadTask.json;
                    store.getClass();
                    // The recents object is optional; when absent, recents stay empty after the
                    // clear at the start of this case.
                    JsonObject locationsArrayElement = JsonUtils.getJsonObject(rootFile, "recentLocations");
                    final LocationManager2 manager = store.owner;
                    LocationStore.initStorage();
                    // The "location" key goes through the same path helper used for
                    // visitedLocations below: when findSeparator reports a "/" index, the key is
                    // split into two nested object lookups; otherwise it is read directly from the
                    // object.
                    if (locationsArrayElement != null) {
                        JsonElement locationsPathFile;
                        int locationsIndexOf = SerialNames.findSeparator("location", "/", 0, 6);
                        if (locationsIndexOf != -1) {
                            String substring = "location".substring(0, locationsIndexOf);
                            locationsPathFile = JsonUtils.getJsonObject(JsonUtils.getJsonObject(locationsArrayElement, substring), "location".substring(locationsIndexOf + 1));
                        } else {
                            locationsPathFile = JsonElements.asJsonObject(locationsArrayElement).get("location");
                        }
                        // A missing "location" entry throws NullPointerException here, and the
                        // next cast throws if the value is not a JSON array.
                        locationsPathFile.getClass();
                        final JsonArray recentLocationsArray = (JsonArray) locationsPathFile;
                        // At most 70 entries are read. Example: an array of 100 entries yields l
                        // from 0 to 69; the last 30 are ignored.
                        int countLimit = recentLocationsArray.size();
                        if (countLimit > 70) {
                            countLimit = 70;
                        }
                        // favoriteIndex keeps the index of the most recent favorite seen,
                        // lastRecentIndex the index of the first non-favorite; sortExactRequired
                        // turns true once both have been seen.
                        boolean sortExactRequired = false;
                        int favoriteIndex = -1;
                        int lastRecentIndex = -1;
                        int l = 0;
                        manager.recents.clear();
                        HashMap recentsMap = manager.recentMap;
                        // Each branch that keeps looping increments l; the branches that return
                        // null stop the whole load with the later steps of this case not run.
                        while (true) {
                            if (l >= countLimit) {
                                break;
                            }
                            JsonElement elementAt = recentLocationsArray.get(l);
                            // Entries that are not JSON objects are reported to the crash reporter
                            // with their text and skipped.
                            if (!(elementAt instanceof JsonObject)) {
                                CrashlyticsReporter.setCustomKey("ob", String.valueOf(elementAt));
                                CrashlyticsReporter.logException(new IllegalStateException("LocationManager.readRecentLocationsJson()"));
                                l++;
                                continue;
                            }
                            JsonElement entryElement = recentLocationsArray.get(l);
                            entryElement.getClass();
                            JsonObject entryObject = (JsonObject) entryElement;
                            String idObjectValue = JsonUtils.getJsonString(entryObject, "id");
                            // A missing id ends the load through Checks.fail and returns null, so
                            // flags such as dirty and loading are not reset on this path.
                            if (idObjectValue != null) {
                                boolean isFavorite = JsonUtils.getJsonBoolean(entryObject, "isFavorite", false);
                                // The id is prefixed before lookup, so stored ids with or without
                                // the prefix are matched against the cache in prefixed form.
                                String fullId = ViewBridge.ensureGnPrefix(idObjectValue);
                                // Unknown ids are skipped but set wasLoaded, which later marks the
                                // home state as needing a reload.
                                if (LocationInfoCache.find(fullId) == null) {
                                    MpLoggerKt.severe("LocationManager.readRecentLocationsJson() info missing, location restore skipped, id=" + fullId);
                                    DebugLog.logKeyValue("id", fullId, "info missing, location restore skipped");
                                    store.wasLoaded = true;
                                    l++;
                                } else {
                                    // After prefixing the id must start with "gn:"; otherwise
                                    // checkFormat is called and the load returns null.
                                    if (StringUtil.startsWith(fullId, "gn:", false)) {
                                        // Duplicate ids are detected through the map, so only the
                                        // first occurrence keeps its position and favorite flag.
                                        if (recentsMap.get(fullId) != null) {
                                            DebugLog.logKeyValue("id", fullId, "Location is already added");
                                            l++;
                                        } else {
                                            // Example with entries [fav, recent, fav]: l=0 sets
                                            // favoriteIndex=0; l=1 sets lastRecentIndex=1, both
                                            // are set and 0<1 so only sortExactRequired becomes
                                            // true; l=2 sets favoriteIndex=2, and 2>1 is reported.
                                            if (isFavorite) {
                                                favoriteIndex = l;
                                            } else if (!isFavorite && lastRecentIndex == -1) {
                                                lastRecentIndex = l;
                                            }
                                            if (favoriteIndex != -1 && lastRecentIndex != -1) {
                                                // When the logger's rd flag is on, a favorite at or
                                                // after the first recent throws; otherwise the next
                                                // check only reports it and the load goes on.
                                                if (MpLogger.INSTANCE.getRd() && favoriteIndex >= lastRecentIndex) {
                                                    ThrowHelpers.throwIllegalState("Recent locations must be located below favorites");
                                                    return null;
                                                }
                                                if (favoriteIndex > lastRecentIndex) {
                                                    CrashlyticsReporter.setCustomKey("f_r", favoriteIndex + ", " + lastRecentIndex);
                                                    CrashlyticsReporter.logException(new RuntimeException("Recent locations must be located below favorites"));
                                                }
                                                sortExactRequired = true;
                                            }
                                            LocationManager2.assertMainThread();
                                            // List order follows the JSON order; the map keeps the
                                            // favorite flag for each id.
                                            manager.recents.add(fullId);
                                            recentsMap.put(fullId, new RecentEntry(isFavorite));
                                            l++;
                                        }
                                    } else {
                                        AssertUtils.checkFormat(fullId, "gn missing, id=");
                                        return null;
                                    }
                                }
                            } else {
                                Checks.fail("id is null");
                                return null;
                            }
                        }
                        // Sorting with the store's comparator runs only when both favorites and
                        // non-favorites were seen, and only for lists of two or more.
                        if (sortExactRequired) {
                            LocationManager2.assertMainThread();
                            ArrayList arrayList = manager.recents;
                            if (arrayList.size() > 1) {
                                ListSorter.sort(arrayList, new SortComparator2(store, 0));
                            }
                        }
                    }
                    // geoEnabled stays true on the store while geo, IP, home, selection and
                    // visited state are restored, and is set back to false at the end of this
                    // block.
                    LocationStore.initStorage();
                    store.geoEnabled = true;
                    // The geo flag defaults to false when the key is missing.
                    manager.setGeoEnabled(JsonUtils.getJsonBoolean(rootFile, "geoLocationEnabled", false));
                    LocationInfo3 locationUpdaterIfCreated = manager.geoLocationInfo;
                    // Both geo objects are optional and are read as JSON objects only when
                    // present.
                    JsonElement geoLocationFile = JsonUtils.getJsonElementAt(rootFile, "geoLocation");
                    JsonObject geoLocationLocation = geoLocationFile != null ? JsonElements.asJsonObject(geoLocationFile) : null;
                    JsonElement lastGeoLocationFile = JsonUtils.getJsonElementAt(rootFile, "lastGeoLocation");
                    JsonObject lastGeoLocationLocation = lastGeoLocationFile != null ? JsonElements.asJsonObject(lastGeoLocationFile) : null;
                    // Geo state is restored only when at least one of the two objects is present;
                    // ready is held true across the updates and cleared before the pending update
                    // is dispatched.
                    if (!(geoLocationLocation == null && lastGeoLocationLocation == null)) {
                        locationUpdaterIfCreated.ready = true;
                        // Landscape, override flag and provider ids come only from geoLocation,
                        // never from lastGeoLocation.
                        if (geoLocationLocation != null) {
                            locationUpdaterIfCreated.setLandscape(JsonUtils.getJsonString(geoLocationLocation, "landscape"));
                            locationUpdaterIfCreated.setEnabled(JsonUtils.getJsonBoolean(geoLocationLocation, "landscapeOverridesLocation", false));
                            locationUpdaterIfCreated.currentProviderId = JsonUtils.getJsonString(geoLocationLocation, "currentProviderId");
                            locationUpdaterIfCreated.forecastProviderId = JsonUtils.getJsonString(geoLocationLocation, "forecastProviderId");
                            // An empty provider id is stored as null, so "" and a missing key end
                            // up the same.
                            if (AppUtilsKt.equalsNullSafe(locationUpdaterIfCreated.currentProviderId, "")) {
                                locationUpdaterIfCreated.currentProviderId = null;
                            }
                            if (AppUtilsKt.equalsNullSafe(locationUpdaterIfCreated.forecastProviderId, "")) {
                                locationUpdaterIfCreated.forecastProviderId = null;
                            }
                        }
                            // lastGeoLocation wins for the coordinate, timestamp, altitude,
                            // accuracy and season fields. Example: if both objects exist, latitude
                            // comes from lastGeoLocation; with only geoLocation present,
                            // geoLocation is used.
                            if (lastGeoLocationLocation != null) {
                                geoLocationLocation = lastGeoLocationLocation;
                            }
                            double jsonDouble = JsonUtils.getJsonDouble(geoLocationLocation, "latitude");
                            double jsonDouble2 = JsonUtils.getJsonDouble(geoLocationLocation, "longitude");
                            // Coordinates, location id and both timestamps are set only when
                            // latitude and longitude are both non-NaN; the later fields are
                            // applied either way.
                            if (!Double.isNaN(jsonDouble) && !Double.isNaN(jsonDouble2)) {
                                locationUpdaterIfCreated.setCoordinates(jsonDouble, jsonDouble2);
                                locationUpdaterIfCreated.setLocationId(JsonUtils.getJsonString(geoLocationLocation, "locationId"));
                                // Each property follows the same steps: ensureReady, compare with
                                // the current value, and assign and call markChanged only when the
                                // value differs.
                                long jsonDBDateProperty = Clock2.parseDateTime(JsonUtils.getJsonString(geoLocationLocation, "firstCityIdTimestamp"));
                                locationUpdaterIfCreated.ensureReady();
                                if (locationUpdaterIfCreated.timeMillis != jsonDBDateProperty) {
                                    locationUpdaterIfCreated.timeMillis = jsonDBDateProperty;
                                    locationUpdaterIfCreated.markChanged();
                                }
                                long jsonDBDateProperty2 = Clock2.parseDateTime(JsonUtils.getJsonString(geoLocationLocation, "lastCityIdTimestamp"));
                                locationUpdaterIfCreated.ensureReady();
                                if (locationUpdaterIfCreated.updateTime != jsonDBDateProperty2) {
                                    locationUpdaterIfCreated.updateTime = jsonDBDateProperty2;
                                    locationUpdaterIfCreated.markChanged();
                                }
                            }
                            // Altitude, accuracy and season are read from the same chosen object
                            // as the coordinates.
                            double jsonDBDoubleProperty = JsonUtils.getJsonDouble(geoLocationLocation, "altitude");
                            locationUpdaterIfCreated.ensureReady();
                            if (locationUpdaterIfCreated.altitude != jsonDBDoubleProperty) {
                                locationUpdaterIfCreated.altitude = jsonDBDoubleProperty;
                                locationUpdaterIfCreated.markChanged();
                            }
                            float jsonDBFloatProperty = JsonUtils.getJsonFloat(geoLocationLocation, "accuracy");
                            locationUpdaterIfCreated.ensureReady();
                            if (locationUpdaterIfCreated.accuracy != jsonDBFloatProperty) {
                                locationUpdaterIfCreated.accuracy = jsonDBFloatProperty;
                                locationUpdaterIfCreated.markChanged();
                            }
                            String jsonDBStringProperty = JsonUtils.getJsonString(geoLocationLocation, "seasonId");
                            locationUpdaterIfCreated.ensureReady();
                            if (!AppUtilsKt.equalsNullSafe(locationUpdaterIfCreated.seasonId, jsonDBStringProperty)) {
                                locationUpdaterIfCreated.seasonId = jsonDBStringProperty;
                                locationUpdaterIfCreated.markChanged();
                            }
                            // ready is cleared before dispatchPendingUpdate, ending the window
                            // opened when geo restore began.
                            locationUpdaterIfCreated.ready = false;
                        locationUpdaterIfCreated.dispatchPendingUpdate();
                    }
                    // The IP location entry is created lazily on the manager and reused when one
                    // already exists.
                    JsonElement ipLocationFile = JsonUtils.getJsonElementAt(rootFile, "ipLocation");
                    JsonObject ipLocation = ipLocationFile != null ? JsonElements.asJsonObject(ipLocationFile) : null;
                    if (ipLocation != null) {
                        LocationManager2.assertMainThread();
                        TaskEntry pendingResponseLocal = manager.ipLocation;
                        if (pendingResponseLocal == null) {
                            pendingResponseLocal = new TaskEntry();
                            manager.ipLocation = pendingResponseLocal;
                        }
                        // The entry is cancelled around the id update and flushed before and
                        // after, so the restored location id is applied while the entry is
                        // cancelled.
                        pendingResponseLocal.cancelled = true;
                        pendingResponseLocal.flush();
                        pendingResponseLocal.locationId = JsonUtils.getJsonString(ipLocation, "locationId");
                        pendingResponseLocal.flush();
                        pendingResponseLocal.cancelled = false;
                    }
                    // The home id is kept only if its info is in the cache; otherwise it becomes
                    // null and is logged.
                    String homeId = JsonUtils.getJsonString(rootFile, "homeLocationId");
                    if (homeId != null) {
                        // The catch below handles a duplicate recent location exception by logging
                        // it and dropping the home id.
                        if (LocationInfoCache.find(homeId) != null) {
                            try {
                                // never runs; gives the catch clause below a throwing statement
                                if (false) {
                                    throw (DuplicateRecentLocationException) null;
                                }
                                LocationManager2.assertMainThread();
                                MpLoggerKt.p("locationManager.fixedHomeId=" + manager.homeLocationId + ", homeId=" + homeId);
                            } catch (DuplicateRecentLocationException e) {
                                MpLoggerKt.severe(e);
                                CrashlyticsReporter.logException(e);
                                homeId = null;
                            }
                        } else {
                            MpLoggerKt.severe("home not found in LocationInfoCache, homeId=" + homeId);
                            homeId = null;
                        }
                    }
                    // The selected id is checked after resolving through the manager. When found,
                    // the unresolved JSON value is stored; when not, it falls back to the restored
                    // home id or "#home".
                    String selectedId = JsonUtils.getJsonString(rootFile, "selectedId");
                    if (selectedId != null) {
                        String resolvedSelectedId = manager.resolveId(selectedId);
                        if (LocationInfoCache.find(resolvedSelectedId) == null) {
                            DebugLog.logMessage("selectedId not found in LocationInfoCache, resolvedSelectedId=", resolvedSelectedId);
                            selectedId = homeId == null ? "#home" : homeId;
                        }
                        LocationManager2.assertMainThread();
                        manager.selectedId = selectedId;
                    }
                    // Applied after selection, possibly with null when the home id was missing or
                    // rejected above.
                    manager.setHomeId(homeId);
                    // Same two-part path handling as for "location" above.
                    int locationsIndexOf2 = SerialNames.findSeparator("visitedLocations", "/", 0, 6);
                    JsonElement visitedLocationsFile = locationsIndexOf2 != -1 ? JsonUtils.getJsonObject(JsonUtils.getJsonObject(rootFile, "visitedLocations".substring(0, locationsIndexOf2)), "visitedLocations".substring(locationsIndexOf2 + 1)) : JsonElements.asJsonObject(rootFile).get("visitedLocations");
                    JsonArray jsonArray = visitedLocationsFile != null ? JsonElements.asJsonArray(visitedLocationsFile) : null;
                    // The visited list is cleared even when the JSON has no visitedLocations
                    // array, leaving it empty in that case.
                    ArrayList arrayList2 = manager.visitedLocations.recentIds;
                    arrayList2.clear();
                    if (jsonArray != null) {
                        int arraySize = jsonArray.size();
                        for (int m = 0; m < arraySize; m++) {
                            // Entries without an "id" string are skipped; order follows the JSON
                            // array.
                            String idValue = JsonUtils.getJsonString(jsonArray.get(m), "id");
                            if (idValue != null) {
                                arrayList2.add(idValue);
                            }
                        }
                        // With debug enabled, a "current" weather cache load is started for each
                        // visited id, each with its own finish callback.
                        if (DebugFlags.debugEnabled) {
                            MpLoggerKt.p("visitedLocations read...");
                            Iterator it7 = arrayList2.iterator();
                            while (it7.hasNext()) {
                                String locationId = (String) it7.next();
                                String str2 = WeatherRequestCache.debugRequestId;
                                WeatherRequest requestWeather = WeatherRequestCache.requestWeather(locationId, "current");
                                WeatherCacheLoadTask loadTask = new WeatherCacheLoadTask(requestWeather);
                                loadTask.setOnFinishCallbackFun(new DispatchCallback(17, locationId, loadTask));
                                loadTask.start();
                            }
                        }
                    }
                    // Ends the window opened by setting geoEnabled to true above.
                    store.geoEnabled = false;
                }
                // Measured before the fallback record and defaults are added, so it tells whether
                // the load itself produced any locations.
                locationDbLoader.locationsEmpty = LocationInfoCache.infoMap.isEmpty();
                // Both flags are reset only on paths that reach here; the null-returning paths
                // above leave them as they were.
                LocationInfoCache.dirty = false;
                LocationInfoCache.loading = false;
                // The record with id "gn:2640729" (named Oxford in the literal) is added whenever
                // it is missing, so it is in the cache for the failure path below.
                if (LocationInfoCache.find("gn:2640729") == null) {
                    String json = "        {\n            \"landscape\": \"com.yowindow.village\",\n\t\t    \"server\": {\n                \"id\": \"gn:2640729\",\n                \"name\": \"Oxford\",\n                \"path\": \"2635167/6269131/2640729\",\n                \"latitude\": \"51.75\",\n                \"longitude\": \"-1.26\",\n                \"e_time_zone\": \"01:00\",\n                \"season_map\": \"02.15:naked/04.01:spring/06.01:summer/09.15:autumn/11.01:naked/12.15:winter\",\n                \"icao\": \"EGTK\",\n                \"e_digest\": \"c2f98733a6e2bbcce98286a1694b0d47_01:00\"\n            }\n        }";
                    JsonObject log2 = JsonElements.asJsonObject(JsonUtils.parseJson(json));
                    LocationInfo location2 = new LocationInfo(null);
                    // A record that does not parse ends the load through Check.fail and returns
                    // null before anything is added.
                    boolean result = location2.readJson(log2);
                    if (!result) {
                        Check.fail("oxford data are broken");
                        return null;
                    }
                    LocationInfoCache.addInfo(location2);
                }
                // On a failed cache load, asserts mode throws; otherwise the geo updater is
                // pointed at the fallback location, geo and home are cleared, "#home" is selected
                // and the manager is refreshed.
                if (!cacheLoadTask.isSuccess()) {
                    IllegalStateException e = new IllegalStateException("LocationManager db load failure");
                    if (AnalyticsAsserts.assertsEnabled) {
                        throw e;
                    }
                    MpLoggerKt.severe("Resetting home...");
                    CrashlyticsReporter.logException(e);
                    String oxfordId = ViewBridge.ensureGnPrefix("2640729");
                    LocationInfo3 updater = locationManager.geoLocationInfo;
                    updater.setLocationId(oxfordId);
                    // require is called for the fallback id here, after the block above that adds
                    // it when it is missing, so the id is already in the cache at this point.
                    SkyPosition position = LocationInfoCache.require(oxfordId).getLocation().getEarthPosition();
                    updater.setCoordinates(position.latitude, position.longitude);
                    updater.dispatchPendingUpdate();
                    locationManager.setGeoEnabled(false);
                    locationManager.setHomeId(null);
                    locationManager.selectLocation("#home", true);
                    locationManager.refresh();
                }
                // Defaults are added only when the loaded cache was empty, checked before the
                // fallback record was added.
                if (locationDbLoader.locationsEmpty) {
                    MpLoggerKt.p("addDefaultLocations()");
                    ArrayList locationIds = new ArrayList();
                    // The embedded list holds six demo locations; each is parsed into a new info,
                    // its id collected and the info added to the cache, then all ids are added to
                    // the manager at once.
                    JsonArray jsonArray2 = JsonUtils.getJsonArray(JsonElements.asJsonObject(JsonUtils.parseJson("{\n\t\t\"location\" :[\n\t\t{\n         \"landscape\": \"com.yowindow.town\",\n\t\t  \"demo\": \"true\",\n         \"server\": {\n             \"id\": \"gn:3067696\",\n             \"name\": \"Prague\",\n             \"path\": \"3077311/3067695/3067696\",\n             \"latitude\": \"50.09\",\n             \"longitude\": \"14.42\",\n             \"e_time_zone\": \"2:00\",\n             \"season_map\": \"02.15:naked/03.15:spring/06.01:summer/10.01:autumn/11.01:naked/11.28:winter\",\n             \"icao_id\": \"LKKB\",\n             \"e_digest\": \"83f6a0282de2f43a30f4ee021e6f99ba_2:00\"\n            }\n        },\n        {\n\t\t     \"demo\": \"true\",\n            \"server\": {\n\"icao_distance\": \"1.82548\",\n\"id\": \"5128581\",\n\"latitude\": \"40.71\",\n\"longitude\": \"-74.01\",\n\"season_map\": \"02.25:naked/04.02:spring/05.02:summer/10.17:autumn/11.22:naked/12.17:winter\",\n\"p\": \"8175133\",\n\"e_digest\": \"ca0242db9123aef4dc2bb5e3f405fb13_-5:00\",\n\"elevation\": \"57\",\n\"e_time_zone\": \"-5:00\",\n\"path\": \"6252001/5128638/5128581\",\n\"landscapes\": {\n\"l\": [\n{\n\"id\": \"640\",\n\"name\": \"Empire State Building\",\n\"v\": \"9\",\n\"geoname_id\": \"5128581\"\n},\n{\n\"id\": \"150\",\n\"name\": \"Liberty Statue\",\n\"geoname_id\": \"5128581\"\n},\n{\n\"id\": \"203\",\n\"name\": \"Lower Manhattan\",\n\"geoname_id\": \"5128581\"\n},\n{\n\"geoname_id\": \"5128581\",\n\"name\": \"New York skyline\",\n\"id\": \"204\"\n},\n{\n\"id\": \"210\",\n\"name\": \"Brooklyn Bridge\",\n\"geoname_id\": \"5128581\"\n},\n{\n\"id\": \"147\",\n\"name\": \"Chrysler Building\",\n\"geoname_id\": \"5128581\"\n}\n]\n},\n\"country_name\": \"United States\",\n\"icao_name\": \"MANHATTAN/DWNTWN\",\n\"name\": \"New York\",\n\"icao_id\": \"KJRB\"\n}\n\t\t  },\n         {\n             \"landscape\": \"com.yowindow.valley\",\n\t\t      \"demo\": \"true\",\n             \"server\": {\n                 \"id\": \"gn:2775220\",\n                 \"name\": \"Innsbruck\",\n                 \"path\": \"2782113/2763586/2775220\",\n                 \"latitude\": \"47.26\",\n                 \"longitude\": \"11.39\",\n                 \"e_time_zone\": \"2:00\",\n                 \"season_map\": \"03.01:naked/03.21:spring/06.21:summer/09.23:autumn/12.01:naked/12.22:winter\",\n                 \"icao_id\": \"LOWI\",\n                 \"e_digest\": \"6c404058d1c87b2fcb325bec9fc4251a_2:00\",\n                 \"currentProviderId\": \"metar\",\n                 \"forecastProviderId\": \"yrno\"\n             }\n         },\n\n\n        {\n            \"landscape\": \"com.yowindow.oriental\",\n\t\t     \"demo\": \"true\",\n\t\t    \"server\": {\n                \"id\": \"gn:1850147\",\n                \"name\": \"Tokyo\",\n                \"path\": \"1861060/1850144/1850147\",\n                \"latitude\": \"35.61\",\n                \"longitude\": \"139.58\",\n                \"e_time_zone\": \"9:00\",\n                \"season_map\": \"02.20:spring/03.20:summer/12.05:autumn/12.20:naked\",\n                \"icao\": \"RJTT\",\n                \"e_digest\": \"676089cc3f26ba1f7b105a10c12e4ad2_9:00\"\n            }\n        },\n        {\n            \"landscape\": \"com.yowindow.seaside\",\n\t\t     \"demo\": \"true\",\n\t\t    \"server\": {\n                \"id\": \"gn:5368361\",\n                \"name\": \"Los Angeles\",\n                \"path\": \"6252001/5332921/5368361\",\n                \"latitude\": \"34.05\",\n                \"longitude\": \"-118.24\",\n                \"e_time_zone\": \"-8:00\",\n                \"season_map\": \"02.20:spring/03.20:summer/12.05:autumn/12.20:naked\",\n                \"icao\": \"KCQT\",\n                \"e_digest\": \"b1daac9c30d379a57eb0ef40a30aac65_-8:00\"\n            }\n        },\n        {\n  \"demo\": \"true\",\n  \"server\": {\n    \"id\": \"2643743\",\n    \"name\": \"London\",\n    \"path\": \"2635167/6269131/2643743\",\n    \"latitude\": \"51.51\",\n    \"longitude\": \"-0.13\",\n    \"p\": \"7556900\",\n    \"elevation\": \"25\",\n    \"country_name\": \"United Kingdom\",\n    \"e_digest\": \"9663e929e368fb4f64e43460267de3b1_01:00\",\n    \"e_time_zone\": \"01:00\",\n    \"season_map\": \"01.01:winter/03.01:naked/03.20:spring/06.21:summer/09.23:autumn/11.15:naked\",\n    \"feature_code\": \"PPLC\",\n    \"icao_id\": \"EGRB\",\n    \"landscapes\": {\n        \"l\": [\n        {\n            \"id\": \"1717\",\n                \"v\": \"2\",\n            \"name\": \"Shard and Bridge Tower\",\n            \"geoname_id\": \"2643743\"\n        },\n        {\n            \"id\": \"558\",\n                \"geoname_id\": \"2643743\",\n            \"v\": \"3\",\n            \"name\": \"Parliament\"\n        },\n        {\n            \"name\": \"Saint Paul Cathedral\",\n                \"v\": \"3\",\n            \"geoname_id\": \"2643743\",\n            \"id\": \"504\"\n        },\n        {\n            \"geoname_id\": \"2643743\",\n                \"v\": \"2\",\n            \"name\": \"Ayuntamiento\",\n            \"id\": \"1852\"\n        },\n        {\n            \"id\": \"506\",\n                \"geoname_id\": \"2643743\",\n            \"name\": \"Tower Bridge\",\n            \"v\": \"3\"\n        },\n        {\n            \"id\": \"505\",\n                \"geoname_id\": \"2643743\",\n            \"v\": \"2\",\n            \"name\": \"Tower\"\n        },\n        {\n            \"v\": \"2\",\n                \"name\": \"London skyline\",\n            \"geoname_id\": \"2643743\",\n            \"id\": \"502\"\n        },\n        {\n            \"geoname_id\": \"2643743\",\n                \"name\": \"Buckingham Palace\",\n            \"v\": \"2\",\n            \"id\": \"501\"\n        },\n        {\n            \"id\": \"1851\",\n                \"name\": \"North Bank\",\n            \"v\": \"2\",\n            \"geoname_id\": \"2643743\"\n        },\n        {\n            \"name\": \"The Shard 2\",\n                \"geoname_id\": \"2643743\",\n            \"id\": \"2223\"\n        }\n]\n    }\n    }\n    }\n]\n       }")),
                            "location");
                    jsonArray2.getClass();
                    for (JsonElement element : jsonArray2) {
                        LocationInfo locationInfo = new LocationInfo(null);
                        locationInfo.readJson(element);
                        locationIds.add(locationInfo.getId());
                        LocationInfoCache.addInfo(locationInfo);
                    }
                    // The collected ids are passed in embedded-list order with false as the second
                    // argument.
                    locationManager.addLocations(locationIds, false);
                }
                // Set when any recent id was missing from the cache during restore.
                if (store.wasLoaded) {
                    locationManager.getHomeState().reloadRequired = true;
                }
                // Runs only the first time a store becomes active: validation is scheduled and the
                // ready signal is dispatched once, since active is never reset here.
                if (!store.active) {
                    store.active = true;
                    store.scheduleValidation();
                    locationManager.onReady.dispatch(null);
                }
                // Refresh runs on every successful path, after defaults and readiness are settled.
                locationManager.refresh();
                AppLocationManager sceneStore = StoreFeatures.sceneStore;
                // The scene task: the location store's write queue, running while writes are under way.
                Task4 task = sceneStore.store.writeQueue;
                // The loader only gets a TaskStarter when the write queue is already running at
                // this point.
                if (task.isRunning()) {
                    locationDbLoader.add(new TaskStarter(task));
                }
                return unitValue;
            }

            // Handles a location pick for the main fragment; the argument carries a home flag and
            // an optional location id.
            case 1: {
                LocationInfo2 locationInfo2 = (LocationInfo2)argument;
                locationInfo2.getClass();
                MainFragment mainFragment = (MainFragment)this.receiver;
                mainFragment.getClass();
                // When the flag is true the selection target is "#home" instead of the picked id.
                boolean z = locationInfo2.flag;
                String locationId = locationInfo2.locationId;

                // The search fragment must exist; otherwise the throw helper is called and null is
                // returned.
                LocationSearchFragment search = mainFragment.getLocationSearchFragment();
                if (search == null)
                {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return null;
                }

                LocationSearchController viewModel = search.controller;
                viewModel.getClass();

                // Without a location id the manager and back stack are left alone and only the
                // popup ad request below runs.
                if (locationId != null)
                {
                    LocationManager2 locationManager2 = CommonUtils.requireLocationManager(YoModel.INSTANCE);

                    String locationId2 = locationManager2.homeLocationId;

                    String select = z ? "#home" : locationId;
                    // Picking the home location itself while the manager is not ready also selects
                    // "#home". Example: home id "gn:5" and picked id "gn:5" with the manager not
                    // ready gives "#home".
                    if (select.equals(locationId2) && !locationManager2.isReady())
                    {
                        select = "#home";
                    }

                    // In home search mode the pick becomes the new home and geo tracking is turned
                    // off if it was on.
                    if (viewModel.homeSearchMode)
                    {
                        locationManager2.setHomeId(locationId);
                        LocationManager2.assertMainThread();

                        if (locationManager2.geoLocationEnabled)
                            locationManager2.setGeoEnabled(false);
                    }

                    // The second argument is true exactly when the target is "#home".
                    locationManager2.selectLocation(select, select.equals("#home"));
                    locationManager2.refresh();
                }

                if (locationId != null)
                {
                    // The back stack is opened with the raw picked id and flag, not the adjusted
                    // selection target.
                    mainFragment.getBackStackController().open(locationId, z);
                }

                // The popup ad is requested whether or not an id was picked, whenever the window
                // controller has one.
                PopupAdController popupAdController = mainFragment.getWindowController().popupAdController;
                if (popupAdController != null)
                    popupAdController.requestShow();

                return unitValue;
            }

            // Opens an external activity chosen by the event code in the argument; codes other
            // than 9, 12 and 13 do nothing beyond the pre-open hook.
            case 2: {
                TypeDescriptor2 typeDescriptor2 = (TypeDescriptor2)argument;
                typeDescriptor2.getClass();
                MainFragment mainFragment2 = (MainFragment)this.receiver;
                mainFragment2.getClass();

                PreferenceStore preferenceStore = typeDescriptor2.type;
                // The bundle is built from the preference store's values, or null when the
                // argument has no store.
                Bundle bundle = preferenceStore != null ? AbstractState.toBundle(preferenceStore.values) : null;

                int eventCode = typeDescriptor2.flags;

                if (MainFragment.debugLogging)
                {
                    MpLoggerKt.p("openActivity()");
                }

                // The pre-open hook runs for every code, including codes that open nothing.
                mainFragment2.onBeforeNativeWindowOpen2();

                if (eventCode != 9)
                {
                    if (eventCode != 12)
                    {
                        if (eventCode == 13)
                        {
                            // Code 13 starts speech recognition with the free-form language model;
                            // the result listener is registered before launch.
                            Intent l = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                            l.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                            mainFragment2.getActivityResultController().signal.addListener(new MainFragmentCallback(mainFragment2, 2));
                            mainFragment2.getActivityResultController().launch(mainFragment2, l);
                        }
                    }
                    else
                    {
                        // Code 12 launches the settings intent for a result with request code 20.
                        Intent intentCreateIntent = AppContainer.createSettingsIntent(mainFragment2.requireActivity());
                        mainFragment2.getActivityResultController();
                        ActivityResultController.launchForResult(intentCreateIntent, mainFragment2, 20);
                    }
                }
                else
                {
                    // Code 9 opens location properties with CLEAR_TOP added to the flags and the
                    // bundle as extras, for a result with request code 21; a null bundle stops
                    // through the throw helper before launch.
                    FragmentActivity activity = mainFragment2.requireActivity();
                    Intent intent = new Intent(activity, LocationPropertiesActivity.class);
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    if (bundle == null)
                    {
                        ThrowHelpers.throwIllegalState("Required value was null.");
                        return null;
                    }
                    intent.putExtras(bundle);

                    mainFragment2.getActivityResultController();
                    ActivityResultController.launchForResult(intent, mainFragment2, 21);
                }

                return unitValue;
            }

            // Requests location permissions for the main fragment with request code 2; the result
            // handler wraps the page data with mode 6.
            case 3: {
                PageData pageData = (PageData)argument;
                pageData.getClass();
                MainFragment mainFragment3 = (MainFragment)this.receiver;
                mainFragment3.getClass();

                String[] strArrPermissions = AnalyticsHolder.locationPermissions();
                PermissionResultHandler permissionResultHandler = new PermissionResultHandler(pageData, 6);
                strArrPermissions.getClass();

                mainFragment3.getPermissionUiController().requestPermissions(2, strArrPermissions, permissionResultHandler);
                return unitValue;
            }

            // Cases 4 and 5 do the same thing: the numeric argument is read as a long and passed
            // to the timer's tick.
            case 4: {
                long interval2 = ((Number)argument).longValue();
                SpawnTimer spawnTimer = (SpawnTimer)this.receiver;
                spawnTimer.tick(interval2);
                return unitValue;
            }

            case 5: {
                long interval = ((Number)argument).longValue();
                SpawnTimer spawnTimer2 = (SpawnTimer)this.receiver;
                spawnTimer2.tick(interval);
                return unitValue;
            }

            // Cases 6 and 7 pass the numeric argument as a long to the birds event's tick.
            case 6: {
                long j2 = ((Number)argument).longValue();
                MigratoryBirdsEvent migratoryBirdsEvent = (MigratoryBirdsEvent)this.receiver;
                migratoryBirdsEvent.tick(j2);
                return unitValue;
            }

            case 7: {
                long j = ((Number)argument).longValue();
                MigratoryBirdsEvent migratoryBirdsEvent2 = (MigratoryBirdsEvent)this.receiver;
                migratoryBirdsEvent2.tick(j);
                return unitValue;
            }

            // Called with a script; the argument is only null-checked, and the work depends on the
            // receiver's float task.
            case 8: {
                ((Script)argument).getClass();

                SeasideMotorVesselScript seasideMotorVesselScript = (SeasideMotorVesselScript)this.receiver;

                Script scriptGetScript = seasideMotorVesselScript.floatTask;
                // A missing float task calls the throw helper and returns null; a cancelled one
                // returns without starting anything.
                if (scriptGetScript != null)
                {
                    if (scriptGetScript.cancelled)
                    {
                        return unitValue;
                    }

                    BaseScene part = seasideMotorVesselScript.parent;
                    // Casting the part to SeasideLandscape throws if the landscape part has another
                    // type, even though the result is unused.
                    part.getClass();
                    SeasideLandscape state = (SeasideLandscape)part;
                    // Starts floating on the receiver through the static helper once the parent is
                    // confirmed to be a seaside landscape.
                    SeasideMotorVesselScript.startFloating(seasideMotorVesselScript);

                    return unitValue;
                }
                ThrowHelpers.throwIllegalState("Required value was null.");
                return null;
            }

            // Cases 9 and 10 ignore the timer argument beyond a null check and advance the player
            // by one tick.
            case 9: {
                ((RsTimer)argument).getClass();
                MovieClipPlayer movieClipPlayer = (MovieClipPlayer)this.receiver;
                movieClipPlayer.tick();
                return unitValue;
            }

            case 10: {
                ((RsTimer)argument).getClass();
                MovieClipPlayer movieClipPlayer2 = (MovieClipPlayer)this.receiver;
                movieClipPlayer2.tick();
                return unitValue;
            }

            // Cases 11 and 12 update the animation with the current wall-clock time in
            // milliseconds and end it when the update returns true.
            case 11: {
                PropertyAnimator throttledTimer = (PropertyAnimator)this.receiver;
                throttledTimer.getClass();

                if (throttledTimer.updateAnimation(System.currentTimeMillis()))
                {
                    throttledTimer.endAnimation();
                }

                return unitValue;
            }

            case 12: {
                PropertyAnimator throttledTimer2 = (PropertyAnimator)this.receiver;
                throttledTimer2.getClass();

                if (throttledTimer2.updateAnimation(System.currentTimeMillis()))
                {
                    throttledTimer2.endAnimation();
                }

                return unitValue;
            }

            // Cases 13 and 14 fire the timer only when it reports being due at the current
            // wall-clock time.
            case 13: {
                RepeatingTimer repeatingTimer = (RepeatingTimer)this.receiver;
                repeatingTimer.getClass();

                if (repeatingTimer.isDue(System.currentTimeMillis()))
                {
                    repeatingTimer.fire();
                }

                return unitValue;
            }

            case 14: {
                RepeatingTimer repeatingTimer2 = (RepeatingTimer)this.receiver;
                repeatingTimer2.getClass();

                int j = NumberFormats.ZERO;
                if (repeatingTimer2.isDue(System.currentTimeMillis()))
                {
                    repeatingTimer2.fire();
                }

                return unitValue;
            }

            // Cases 15 and 16 only check that the argument is a number; the motion update takes no
            // time value.
            case 15: {
                ((Number)argument).longValue();
                OceanEggPart diveEvent = (OceanEggPart)this.receiver;
                diveEvent.updateMotion();
                return unitValue;
            }

            case 16: {
                ((Number)argument).longValue();
                OceanEggPart diveEvent2 = (OceanEggPart)this.receiver;
                diveEvent2.updateMotion();
                return unitValue;
            }

            // Cases 17 and 19 ignore the numeric value and respawn due entries; cases 18 and 20
            // ignore the argument entirely and clean up vessels.
            case 17: {
                ((Number)argument).longValue();
                OceanVessels oceanVessels = (OceanVessels)this.receiver;
                oceanVessels.respawnDueEntries();
                return unitValue;
            }

            case 18: {
                OceanVessels oceanVessels2 = (OceanVessels)this.receiver;
                oceanVessels2.cleanupVessels();
                return unitValue;
            }

            case 19: {
                ((Number)argument).longValue();
                OceanVessels oceanVessels3 = (OceanVessels)this.receiver;
                oceanVessels3.respawnDueEntries();
                return unitValue;
            }

            case 20: {
                OceanVessels oceanVessels4 = (OceanVessels)this.receiver;
                oceanVessels4.cleanupVessels();
                return unitValue;
            }

            // Cases 21 to 24 ignore the event's contents and recompute the layer opacity on each
            // change.
            case 21: {
                Event changeEvent = (Event)argument;
                ContextualVisibilityController contextualVisibilityController = (ContextualVisibilityController)this.receiver;
                contextualVisibilityController.updateLayerOpacity();
                return unitValue;
            }

            case 22: {
                Event changeEvent2 = (Event)argument;
                ContextualVisibilityController contextualVisibilityController2 = (ContextualVisibilityController)this.receiver;
                contextualVisibilityController2.updateLayerOpacity();
                return unitValue;
            }

            case 23: {
                Event changeEvent3 = (Event)argument;
                ContextualVisibilityController contextualVisibilityController3 = (ContextualVisibilityController)this.receiver;
                contextualVisibilityController3.updateLayerOpacity();
                return unitValue;
            }

            case 24: {
                Event changeEvent4 = (Event)argument;
                ContextualVisibilityController contextualVisibilityController4 = (ContextualVisibilityController)this.receiver;
                contextualVisibilityController4.updateLayerOpacity();
                return unitValue;
            }

            // Case 25 sets play on the second actor, falling back to script B's actor when the
            // field is null; case 26 does the same with the first actor and script A.
            case 25: {
                boolean b2 = ((Boolean)argument).booleanValue();
                ArenaInteraction arenaInteraction = (ArenaInteraction)this.receiver;
                PhysicsBodyActor physicsBodyActor = arenaInteraction.secondActor;
                if (physicsBodyActor == null)
                {
                    ScriptArenaActor arenaScriptB = arenaInteraction.getScriptB();
                    physicsBodyActor = arenaScriptB.getActor();
                }
                physicsBodyActor.setPlay(b2);
                return unitValue;
            }

            case 26: {
                boolean b = ((Boolean)argument).booleanValue();
                ArenaInteraction arenaInteraction2 = (ArenaInteraction)this.receiver;
                PhysicsBodyActor physicsBodyActor2 = arenaInteraction2.firstActor;
                if (physicsBodyActor2 == null)
                {
                    ScriptArenaActor dinoScriptA = arenaInteraction2.getScriptA();
                    physicsBodyActor2 = dinoScriptA.getActor();
                }
                physicsBodyActor2.setPlay(b);
                return unitValue;
            }

            // Cases 27 and 28 pass the non-null actor to the A and B thinking handlers
            // respectively.
            case 27: {
                ScriptArenaActor actor = (ScriptArenaActor)argument;
                actor.getClass();
                ArenaInteraction arenaInteraction3 = (ArenaInteraction)this.receiver;
                arenaInteraction3.thinkingA(actor);
                return unitValue;
            }

            case 28: {
                ScriptArenaActor actor2 = (ScriptArenaActor)argument;
                actor2.getClass();
                ArenaInteraction arenaInteraction4 = (ArenaInteraction)this.receiver;
                arenaInteraction4.thinkingB(actor2);
                return unitValue;
            }

            // Any case index above 28 or below 0 lands here and calls the A thinking handler, as
            // case 27 does.
            default: {
                ScriptArenaActor actor3 = (ScriptArenaActor)argument;
                actor3.getClass();
                ArenaInteraction arenaInteraction5 = (ArenaInteraction)this.receiver;
                arenaInteraction5.thinkingA(actor3);
                return unitValue;
            }
        }
    }
}
