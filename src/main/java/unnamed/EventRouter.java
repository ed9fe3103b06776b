/*
 * Routes every event to a handler chosen by kind, and several kinds do nothing. The handlers work
 * through static state held by other classes. That state covers startup after the wizard, purge
 * timeouts, GMT change notification and location service selection. It also covers daily file
 * purging, landscape info updates from location changes, multi-touch consumption, cache
 * invalidation and weather-load follow-up. Kind 11 appends a descriptor to
 * LocationInfoCache.pendingChanges and posts its change task. Kind 8 handles a LocationDelta event
 * on the main thread. Kind 7 builds a purge task and either runs it or queues it behind
 * FilePurgeManager's running tasks.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.LandscapeManager;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.appdata.PurgeAppdataFilesTask;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeServer;
import yo.lib.mp.model.landscape.RandomLandscapeController;

public final class EventRouter implements EventHandler5 {
    // Selects which of the handlers below this instance runs
    public final int kind;

    public EventRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object object) {
        switch (kind) {
            case 0: {
                // The wizard result is only logged; the StartupThread starts only when
                // AbstractState reports ready.
                WizardResult wizardResult = (WizardResult) object;
                MpLoggerKt.log("Wizard finished, result=" + wizardResult);
                if (!AbstractState.isReady()) return;
                new StartupThread().start();
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            case 3: {
                // In debug builds the timeout is thrown; otherwise it is only logged to crash
                // reporting.
                IllegalStateException exception = new IllegalStateException("File purge timeout");
                if (!ClockFlags.isDebug) {
                    CrashlyticsReporter.logException(exception);
                    return;
                }
                throw exception;
            }
            case 4: {
                long gmt = Clock2.getCurrentTime();
                // The notifier gets the old and new GMT before lastGmt is overwritten, so the old
                // value must be read first.
                Analytics2.notifier.invalidateOnChange(Long.valueOf(Analytics2.lastGmt), Long.valueOf(gmt));
                Analytics2.lastGmt = gmt;
                return;
            }
            case 5: {
                return;
            }
            case 6: {
                // Below API 31 only, and only if the config store exists, the "options" flag is
                // set.
                if (Build.VERSION.SDK_INT < 31) {
                    FlagStore flagStore = AuthorLandscapeState.configStore;
                    if (flagStore != null) {
                        flagStore.setFlag("options", true);
                    }
                }
                // A configured service id wins; otherwise one of two fused-provider ids is picked
                // by store type.
                String serviceId = LocationSettings.serviceId;
                if (serviceId == null) {
                    if (AppInfo.storeType == StoreType.HUAWEI) {
                        serviceId = "huawei_fused";
                    } else {
                        serviceId = "google_fused";
                    }
                }
                // The stored service id must already be initialized, or this throws.
                String currentServiceId = AuthorLandscapeState.geoLocationServiceId;
                if (currentServiceId == null) {
                    Checks.throwUninitialized("geoLocationServiceId");
                    throw null;
                }
                // The provider is only rebuilt when the chosen id differs, so repeated events with
                // the same id change nothing.
                if (!currentServiceId.equals(serviceId)) {
                    AuthorLandscapeState.geoLocationServiceId = serviceId;
                    LocationManager locationManager = (LocationManager) AuthorLandscapeState.getModel().locationManager;
                    YoWindowApplication application = AuthorLandscapeState.application;
                    if (application == null) {
                        Checks.throwUninitialized("application");
                        throw null;
                    }
                    String newServiceId = AuthorLandscapeState.geoLocationServiceId;
                    if (newServiceId == null) {
                        Checks.throwUninitialized("geoLocationServiceId");
                        throw null;
                    }
                    // "pure_android" selects LocationProvider; every other id selects
                    // LocationUpdater.
                    LocationSource provider = newServiceId.equals("pure_android")
                            ? new LocationProvider(application)
                            : new LocationUpdater(application);
                    locationManager.tracker.setLocationService(provider);
                }
                return;
            }
            case 7: {
                // The purge controller must be initialized, though it is not used further here.
                if (AuthorLandscapeState.filesPurgeController == null) {
                    Checks.throwUninitialized("filesPurgeController");
                    throw null;
                }
                DebugLog.log("FilesPurgeController.onPurgeTime()");
                String string3 = SessionPrefs.getString("nextFilesPurgeGmt");
                long nextPurgeGmt = Clock2.parseDateTime(string3 == null ? "" : string3);
                long now = Clock2.getCurrentTime();
                // The purge runs only when the stored next-purge time is null-time or already
                // past.
                if (Clock2.isNullTime(nextPurgeGmt) || now > nextPurgeGmt) {
                    // The next purge is pushed 86,400,000 ms (24 h) ahead before any work is
                    // built, so a second call within the day does nothing. Example: now = 1,000
                    // stores 86,401,000.
                    PrefsWriter.setString("nextFilesPurgeGmt", Clock2.formatDateTime(now + 86400000L));
                    CompositeTask task2 = new CompositeTask();
                    // The appdata purge is included only when the remote config flag purge_appdata
                    // is true.
                    if (YoModel.remoteConfig.getBoolean("purge_appdata")) {
                        task2.add(new PurgeAppdataFilesTask());
                    }
                    HashSet locationIds = LocationInfoCache.getIds();
                    File file = new File(LandscapeServer.getCachePath());
                    DeleteFilesTask deleteTask = null;
                    // Used remote-landscape short ids are collected only when the landscape cache
                    // directory exists; otherwise no delete task is added.
                    if (file.exists()) {
                        HashSet usedShortIds = new HashSet<>();
                        for (String locationId : (HashSet<String>) locationIds) {
                            LocationInfo locationInfo = LocationInfoCache.get(locationId);
                            Location4 location = locationInfo.getLocation();
                            // A location whose city id has no cached info is reported and skipped,
                            // so it adds no short id.
                            if (location.hasCity()) {
                                String cityId = LocationInfoCache.normalizeId(location.city);
                                if (LocationInfoCache.find(cityId) == null) {
                                    CrashlyticsReporter.setCustomKey("locationId", locationId);
                                    CrashlyticsReporter.setCustomKey("cityId", cityId);
                                    CrashlyticsReporter.logException(new IllegalStateException("cityInfo missing"));
                                    continue;
                                }
                            }
                            // Only remote landscape ids contribute; each is reduced to its short
                            // id for matching cache files.
                            String landscapeId = LandscapeManager.Companion.findLandscapeId(locationInfo);
                            if (landscapeId != null && LandscapeInfo.isRemote(landscapeId)) {
                                usedShortIds.add(LandscapeServer.parseShortId(landscapeId));
                            }
                        }
                        // The default, selected geo-location, and random current and next
                        // landscapes are also kept.
                        YoModel yoModel = YoModel.INSTANCE;
                        String defaultLandscapeId = yoModel.getLandscapeManager().getDefaultLandscapeId();
                        if (LandscapeInfo.isRemote(defaultLandscapeId)) {
                            usedShortIds.add(LandscapeServer.parseShortId(defaultLandscapeId));
                        }
                        LocationInfo3 selectedLocation = ((LocationManager) AuthorLandscapeState.getModel().locationManager).geoLocationInfo;
                        // ensureReady is called before its landscape field is read.
                        selectedLocation.ensureReady();
                        String selectedLandscapeId = selectedLocation.landscape;
                        if (selectedLandscapeId != null && LandscapeInfo.isRemote(selectedLandscapeId)) {
                            usedShortIds.add(LandscapeServer.parseShortId(selectedLandscapeId));
                        }
                        RandomLandscapeController randomLandscapeController = yoModel.getLandscapeManager().getRandomController();
                        String currentId = randomLandscapeController.getCurrentId();
                        if (LandscapeInfo.isRemote(currentId)) {
                            usedShortIds.add(LandscapeServer.parseShortId(currentId));
                        }
                        String nextId = randomLandscapeController.getNextId();
                        if (nextId != null && LandscapeInfo.isRemote(nextId)) {
                            usedShortIds.add(LandscapeServer.parseShortId(nextId));
                        }
                        // The cache files are listed through a FileNameFilter built with the used
                        // ids, and whatever it returns goes to a DeleteFilesTask. A null listing
                        // means no delete task.
                        File[] arrf = file.listFiles(new FileNameFilter(1, usedShortIds));
                        if (arrf != null) {
                            if (arrf.length > 0) {
                                DebugLog.log("createPurgeUnusedServerPhotoLandscapesTask: total to remove " + arrf.length);
                            }
                            deleteTask = new DeleteFilesTask(arrf);
                        }
                    }
                    if (deleteTask != null) {
                        task2.add(deleteTask);
                    }
                    // Any earlier pending purge task is cancelled and replaced, so only the newest
                    // one is kept.
                    Task4 pendingTask = FilePurgeManager.purgeTask;
                    if (pendingTask != null) {
                        pendingTask.cancel();
                    }
                    FilePurgeManager.purgeTask = task2;
                    Task4 runningFileTasks = FilePurgeManager.taskQueue;
                    // If the file task queue is idle, the purge starts now. Otherwise a
                    // SceneEventHandler5 holding the task waits on the queue's finish signal.
                    if (!runningFileTasks.isRunning()) {
                        FilePurgeManager.purge();
                    } else {
                        Signal onFinishSignal = runningFileTasks.onFinishSignal;
                        SceneEventHandler5 callback = new SceneEventHandler5(task2, 5);
                        onFinishSignal.add(callback);
                    }
                }
                return;
            }
            case 8: {
                EventWrapper eventWrapper = (EventWrapper) object;
                // Must run on the main thread.
                Platform.getMainThread().checkThread();
                LocationDelta delta = (LocationDelta) ((Event) eventWrapper).data;
                MpLoggerKt.log("onLocationInfoCacheChange(), delta...\n" + delta);
                // For each changed location, every PlaceId gets a LandscapeInfo, created and
                // registered if missing. The collection is applied once per location.
                for (LandscapeDescriptor descriptor : (List<LandscapeDescriptor>) delta.changes) {
                    LocationManager locationManager = (LocationManager) AuthorLandscapeState.getModel().locationManager;
                    String locationId = descriptor.id;
                    ArrayList landscapes = descriptor.landscapeItems;
                    int size = landscapes.size();
                    int i = 0;
                    while (i < size) {
                        Object item = landscapes.get(i);
                        i++;
                        PlaceId placeId = (PlaceId) item;
                        String string14 = LandscapeServer.resolvePhotoLandscapeId(placeId.getShortId());
                        LandscapeInfo landscapeInfo = LandscapeInfoCollection.getOrNull(string14);
                        if (landscapeInfo == null) {
                            landscapeInfo = new LandscapeInfo(string14);
                            LandscapeInfoCollection.put(landscapeInfo);
                        }
                        // isNew takes priority over isReloadPending. Each flag is cleared once
                        // handled, so the same PlaceId is not processed twice.
                        if (placeId.isNew) {
                            MpLoggerKt.log("isNew, id=".concat(placeId.getShortId()));
                            placeId.isNew = false;
                            landscapeInfo.setNew(true);
                            // The new landscape is marked not notified only when the change
                            // belongs to the current location.
                            if (locationManager.getCurrentLocationId().equals(locationId)) {
                                landscapeInfo.setNotified(false);
                            }
                        } else if (placeId.isReloadPending) {
                            MpLoggerKt.log("isReloadPending, id=".concat(placeId.getShortId()));
                            placeId.isReloadPending = false;
                            landscapeInfo.setRedownloadPending(true);
                        }
                        landscapeInfo.apply();
                    }
                    LandscapeInfoCollection.apply();
                }
                return;
            }
            case 9: {
                TouchEvent touchEvent = (TouchEvent) object;
                // Touches with more than one pointer are marked consumed; single-pointer touches
                // pass through.
                if (touchEvent.pointerCount() > 1) {
                    touchEvent.consumed = true;
                }
                return;
            }
            case 10: {
                return;
            }
            case 11: {
                EventWrapper eventWrapper = (EventWrapper) object;
                LandscapeDescriptor descriptor = (LandscapeDescriptor) ((Event) eventWrapper).data;
                // The descriptor is queued, and the posted change task processes the pending list
                // later.
                LocationInfoCache.pendingChanges.add(descriptor);
                LocationInfoCache.changeTask.postUpdate();
                return;
            }
            case 12: {
                MpLoggerKt.log("FilePurgeManager.runningFileTasks.finish");
                return;
            }
            case 13: {
                MpLoggerKt.log("onSignIn()");
                return;
            }
            case 14: {
                // Requests garbage collection, then posts a StateFactory(10) to the main engine.
                Runtime.getRuntime().gc();
                EngineLocator.main().post(new StateFactory(10));
                return;
            }
            case 15: {
                return;
            }
            case 16: {
                // Kind 16 always throws.
                throw new IllegalStateException("Required value was null.");
            }
            case 17: {
                TileCache.clearCacheAndCancelTimer();
                return;
            }
            case 18: {
                FormatterHolder.instance.set(null);
                return;
            }
            case 19: {
                UnitSystemSetting.unitSystemSetting.invalidate();
                return;
            }
            case 20: {
                return;
            }
            case 21: {
                // The in-flight weather load is cancelled, the cache is marked dirty, and an
                // update is requested.
                WeatherRequestCache.getInstance().loader.cancel();
                WeatherRequestCache.dirty = true;
                WeatherRequestCache.update();
                return;
            }
            case 22: {
                WeatherSettingsStore.instance.invalidate();
                return;
            }
            case 23: {
                EventWrapper eventWrapper = (EventWrapper) object;
                Task4 task = ((PendingResponse) eventWrapper).getTask();
                WeatherLoadTask loadTask = (WeatherLoadTask) task;
                WeatherRequest request = loadTask.request;
                // Nothing is done for failed or cancelled loads or for a load without a download
                // task.
                if (loadTask.getError() != null) return;
                if (loadTask.isCancelled()) return;
                // The finish signal is sent from doFinish before it drops currentTask, so the download is still there.
                WeatherDownloadTask result = loadTask.currentTask;
                if (result == null) return;
                // Only requests whose language is "current" get the clock correction and digest
                // checks.
                if ("current".equals(request.language)) {
                    Platform.getMainThread().checkThread();
                    // The server time is checked only when the download succeeded.
                    if (result.isSuccess()) {
                        kotlinx.serialization.json.JsonElement jsonResponse = result.getJson();
                        kotlinx.serialization.json.JsonObject serverJson = jsonResponse != null ? JsonElements.toObject(jsonResponse) : null;
                        if (serverJson == null) {
                            Checks.fail("Required value was null.");
                            return;
                        }
                        Platform.getMainThread().checkThread();
                        long l12 = System.currentTimeMillis();
                        long l17 = Clock2.parseDateTime(JsonUtils.getJsonString(serverJson, "serverTime"));
                        if (Clock2.isNullTime(l17)) {
                            CrashlyticsReporter.setCustomKey("json", JsonUtils.jsonToString(serverJson));
                            CrashlyticsReporter.logException(new IllegalStateException("serverTime is NaN"));
                        } else {
                            // The minute difference is rounded to 30-minute steps. Example: server
                            // 1,000,047 min and local 1,000,000 min give 47, 47/30 ≈ 1.57, rounded
                            // to 2, so 60. A difference under 15 minutes gives 0.
                            int n14 = CollectionUtils2.roundToInt((int) ((long) Math.floor(l17 / 60000.0)
                                    - (long) Math.floor(l12 / 60000.0)) / 30.0F) * 30;
                            // Only a changed correction is logged, stored, announced with old and
                            // new values, and pushed to the time controller.
                            if (Clock2.timezoneOffsetMinutes != n14) {
                                StringBuilder charSequence = new StringBuilder("Significant GMT difference between this computer and YoWindow server.\ndelta: ");
                                charSequence.append(n14);
                                charSequence.append(" min, gmt correction: ");
                                charSequence.append(n14);
                                charSequence.append(" min\nserverGmt=");
                                charSequence.append(l17);
                                charSequence.append("\nlocalGmt=");
                                charSequence.append(l12);
                                MpLoggerKt.severe(charSequence.toString());
                                Clock2.timezoneOffsetMinutes = n14;
                                AppSettings.generalGroup.invalidateOnChange(Integer.valueOf(AppSettings.gmtCorrectionMinutes), Integer.valueOf(n14));
                                AppSettings.gmtCorrectionMinutes = n14;
                                AppInfo.getTimeController().update();
                            }
                        }
                    }
                    // The JSON is read again here, whatever the success check found. A missing
                    // object fails and skips the provider-id update.
                    kotlinx.serialization.json.JsonElement json = result.getJson();
                    kotlinx.serialization.json.JsonObject jsonObject = null;
                    if (json != null) {
                        jsonObject = JsonElements.toObject(json);
                    }
                    if (jsonObject == null) {
                        Checks.fail("Required value was null.");
                        return;
                    }
                    WeatherRequest resultRequest = result.getRequest();
                    String resolvedId = resultRequest.locationName;
                    // The location is looked up by the request's locationName. If it is missing,
                    // this is reported and a reload of its info is requested.
                    LocationInfo locationInfo = LocationInfoCache.find(resolvedId);
                    if (locationInfo == null) {
                        CrashlyticsReporter.setCustomKey("abstractId", resultRequest.locationId);
                        CrashlyticsReporter.setCustomKey("resolvedId", resolvedId);
                        CrashlyticsReporter.logException(new IllegalStateException("AuthorLandscapeState.handleCurrentWeatherLoaded() city digest missing, downloading city info"));
                        LocationInfoLoader.requestLoad(resolvedId, "checkDigestChange");
                    } else {
                        Location4 location4 = locationInfo.getLocation();
                        // The location digest is compared with the value under "location/digest".
                        SceneHolder.verifyLocationDigest(resolvedId, JsonUtils.getJsonString(JsonUtils.getJsonObject(jsonObject, "location/digest"), "value"));
                        if (location4.hasCity()) {
                            String cityId = location4.city;
                            if (cityId == null) {
                                Checks.fail("cityId missing");
                                return;
                            }
                            // A missing city digest is reported with the city, resolved id and
                            // version, and the city info is reloaded instead of verified.
                            String cityDigest = JsonUtils.getJsonString(JsonUtils.getJsonObject(jsonObject, "location/cityDigest"), "value");
                            if (cityDigest != null) {
                                SceneHolder.verifyLocationDigest(cityId, cityDigest);
                            } else {
                                CrashlyticsReporter.setCustomKey("cityId", cityId);
                                CrashlyticsReporter.setCustomKey("resolvedId", resolvedId);
                                CrashlyticsReporter.setCustomKey("version", BuildInfo.getVersionName());
                                DebugLog.report("AuthorLandscapeState.handleCurrentWeatherLoaded() city digest missing, downloading city info");
                                LocationInfoLoader.requestLoad(cityId, "checkDigestChange");
                            }
                        }
                    }
                    // Current and forecast loads each update their own server provider id.
                    SceneHolder.updateServerProviderId("current", result);
                }
                if ("forecast".equals(request.language)) {
                    SceneHolder.updateServerProviderId("forecast", result);
                }
                return;
            }
            case 24: {
                return;
            }
            default:
                // Any kind outside 0 to 24 lands here and only logs.
                MpLoggerKt.log("onShake()");
                return;
        }
    }

    /**
     * The object argument is ignored; only kind is stored.
     */
    public EventRouter(Object object, int kind) {
        this.kind = kind;
    }
}
