/*
 * Loads server details for a location request, together with its parent city when needed, and
 * merges them into LocationInfoCache. doInit picks the path: coordinate or IP requests go straight
 * to a server load of the district, while an id request tries the cache first and otherwise adds a
 * database load. onPrimaryTaskSuccess decides from districtNode whether the city must be loaded
 * before downloadLandscapes syncs the scene store. finishLoading then writes the district and the
 * city into the cache and records new or updated landscapes. doAfterFinish drops the JSON nodes,
 * the child tasks and the timeout timer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rs.core.MpLoggerKt;

public final class LocationInfoLoadTask extends CompositeTask {
    public final Location2 request;
    /**
     * Set by loadDistrict and cleared in doAfterFinish; finishLoading reads it only to describe
     * the failure when districtNode is missing.
     */
    public ServerLoadTask primaryTask;
    public ServerLoadTask cityTask;
    public LocationInfo locationInfo;
    /**
     * City info
     */
    public LocationInfo cityInfo;
    /**
     * Server JSON for the requested location. finishLoading requires it and reads its id, and
     * onPrimaryTaskSuccess reads its city id and city digest from it.
     */
    public kotlinx.serialization.json.JsonObject districtNode;
    /**
     * When set, finishLoading builds or updates the city entry from this node rather than using
     * cityInfo.
     */
    public kotlinx.serialization.json.JsonObject cityNode;
    /**
     * Passed with each request to Debug.buildRequestUrl, for both the district load and the city
     * load.
     */
    public String languageCode;
    /**
     * When true, doInit goes to the district server load even without coordinates.
     */
    public boolean cityLoaded;
    public boolean manual;
    /**
     * Only reported in the failure message of finishLoading.
     */
    public boolean primaryTaskFinished;
    /**
     * Both handlers are built once here, so every load this task starts shares the same handler
     * objects.
     */
    public final QuadRenderer primaryFinishCallback;
    public final ClickHandler cityFinishListener;

    // The device fix's altitude and accuracy (LocationInfoDownloader sets them; the finish handler
    // hands them to LocationTracker.onLocationInfoKnown).
    public double altitude;
    public float accuracy;
    // The root domain picked for this load (DownloadGeoLocationInfoWorker sets it from its
    // RootDomainPicker); null keeps the default location server domain.
    public String providerId;
    /**
     * How long the load may take before it ends with a timeout error; 0 or less waits without
     * limit (SelectLocationTask sets a short one so a slow lookup does not block the selection).
     */
    public long timeoutMs;
    /** The running timeout timer, stopped once the task finishes. */
    public RsTimer timeoutTimer;

    public LocationInfoLoadTask(Location2 request) {
        this.request = request;
        // NaN marks the altitude and accuracy as not yet known.
        altitude = Double.NaN;
        accuracy = Float.NaN;
        int platformValue = 0;
        EngineLocator.current().checkThread();
        // A missing clientItem is only reported; construction goes on, and loadCity later copies
        // the null along.
        if (request.clientItem == null) {
            Diagnostics.reportError("request.clientItem missing");
        }
        setName("LocationInfoLoadTask");
        setLabel("Loading location details...");
        this.primaryFinishCallback = new QuadRenderer(this, 5);
        this.cityFinishListener = new ClickHandler(this, 20);
    }

    @Override
    public final void doAfterFinish() {
        // Drops the child tasks and JSON nodes once the task is done; cityInfo and the flags keep
        // their values.
        this.primaryTask = null;
        this.cityTask = null;
        this.locationInfo = null;
        this.districtNode = null;
        this.cityNode = null;
        // Stopping the timer here keeps it from ticking after finish; the tick handler also checks
        // isFinished on its own.
        RsTimer timer = this.timeoutTimer;
        if (timer != null) {
            timer.stop();
            this.timeoutTimer = null;
        }
    }

    /** Starts the timeout timer when timeoutMs is set (as GeoRequestTask does). */
    public final void startTimeoutTimer() {
        // A timeout of 0 or less sets no timer, and a call while a timer already exists does
        // nothing, so at most one timer runs.
        if (this.timeoutMs <= 0L || this.timeoutTimer != null) {
            return;
        }
        // On a tick, the task ends with an error naming the limit, for example
        // "LocationInfoLoadTask timeout, 5000 ms", unless it has already finished.
        RsTimer timer = new RsTimer(this.timeoutMs, 1);
        timer.tickSignal.add((NoArgAction) () -> {
            if (!this.isFinished()) {
                this.errorFinish(new rs.core.RsError("timeout", "Location info timeout", "LocationInfoLoadTask timeout, " + this.timeoutMs + " ms"));
            }
            return Unit.INSTANCE;
        });
        this.timeoutTimer = timer;
        timer.start();
    }

    @Override
    public final void doInit() {
        String str = getName();
        Location2 request = this.request;
        MpLoggerKt.log("LocationInfoLoadTask.doInit(), request=" + request + ", task.name=" + str);
        // The timer starts before any branch, so it covers the cache, database and server paths
        // alike.
        startTimeoutTimer();
        if (request.byIp) {
            loadDistrict();
            return;
        }
        // Both coordinates must be non-NaN to go to the server, unless cityLoaded is set; a single
        // NaN coordinate falls through to the id lookup.
        if (!Float.isNaN(request.latitude) && !Float.isNaN(request.longitude) || this.cityLoaded) {
            loadDistrict();
            return;
        }
        String locationId = this.request.locationId;
        if (locationId != null) {
            // A cache hit sets locationInfo and returns without adding any child task; a district
            // that has a city must already have its parent linked.
            LocationInfo info = LocationInfoCache.get(locationId);
            this.locationInfo = info;
            if (info != null) {
                Location4 serverInfo = info.getServerInfo();
                if (serverInfo.hasCity() && info.parent == null) {
                    Preconditions2.fail("Required value was null.");
                }
                return;
            }
            // On a cache miss the database load becomes a child task, and its finish signal is
            // wired by name to onDbLoadFinish.
            Task4 loadTask = new LoadTask(locationId);
            SignalDispatcher onFinishSignal = loadTask.onFinishSignal;
            ReceiverFunction callback = new ReceiverFunction(1, this, LocationInfoLoadTask.class, "onDbLoadFinish", "onDbLoadFinish(Lrs/core/task/TaskEvent;)V", 0, 28);
            onFinishSignal.add(callback);
            add(loadTask);
            return;
        }
        // With no coordinates, no IP flag, no cityLoaded and no location id, the request cannot be
        // served.
        Preconditions2.fail("Required value was null.");
    }

    public final void loadCity(String cityId) {
        // The city request copies isHome and clientItem from the original request, so both
        // requests carry the same client item and home flag.
        Location2 locationRequest = new Location2(cityId);
        Location2 request = this.request;
        locationRequest.isHome = request.isHome;
        if (request.clientItem == null) {
            Diagnostics.reportError("request.clientItem missing");
        }
        locationRequest.clientItem = request.clientItem;
        locationRequest.isHome = request.isHome;
        String token = Debug.buildRequestUrl(locationRequest, this.languageCode);
        // Each URL is moved to the picked domain before the load task is built.
        token = onProviderDomain(token);
        ServerLoadTask task = new ServerLoadTask(token, false);
        task.setManual(this.manual);
        task.setUserCanRetryAfterError(getUserCanRetryAfterError());
        // The shared city listener is attached with addOnce, while the district load uses
        // onFinishCallback instead.
        task.onFinishSignal.addOnce(this.cityFinishListener);
        add(task);
        this.cityTask = task;
    }

    /**
     * Moves a location server request onto the picked root domain (providerId), when one is set.
     */
    public final String onProviderDomain(String url) {
        // Example: with default base B and the URL B + "/loc?id=1", a set providerId P gives
        // buildLocationUrl(P) + "/loc?id=1". A null providerId, or a URL not starting with B,
        // comes back unchanged.
        String defaultBase = ServerConfig2.buildLocationUrl();
        if (this.providerId == null || !url.startsWith(defaultBase)) {
            return url;
        }
        return ServerConfig2.buildLocationUrl(this.providerId) + url.substring(defaultBase.length());
    }

    public final void loadDistrict() {
        String token = Debug.buildRequestUrl(this.request, this.languageCode);
        token = onProviderDomain(token);
        ServerLoadTask task = new ServerLoadTask(token, false);
        task.setManual(this.manual);
        task.setUserCanRetryAfterError(getUserCanRetryAfterError());
        // The district result goes through onFinishCallback to the shared primaryFinishCallback.
        task.onFinishCallback = this.primaryFinishCallback;
        add(task);
        this.primaryTask = task;
    }

    public final void onPrimaryTaskSuccess(LocationInfo cityInfo) {
        // The given city info, which may be null, is kept so finishLoading can use it when no city
        // node gets loaded.
        this.cityInfo = cityInfo;
        kotlinx.serialization.json.JsonObject cNode = this.districtNode;
        // A missing districtNode, or a district without a city id, fails the precondition.
        if (cNode != null) {
            String id = JsonUtils.getJsonString(cNode, "city");
            if (id != null) {
                // With no known city info, the city must be loaded from the server.
                if (cityInfo == null) {
                    loadCity(id);
                    return;
                }
                String digest = JsonUtils.getJsonString(cNode, "e_city_digest");
                // A differing digest means the cached city is out of date, so it is loaded again;
                // equal digests skip that load and go straight to landscapes.
                if (digest != null) {
                    Location4 location = cityInfo.getServerInfo();
                    location.assertThread();
                    if (!LangUtils.areEqual(location.eCityDigest, digest)) {
                        loadCity(id);
                        return;
                    }
                } else {
                    // A missing digest is logged to Crashlytics with the request, and the cached
                    // city is used as it is.
                    CrashlyticsReporter.setCustomKey("request", this.request.toString());
                    CrashlyticsReporter.logException(new IllegalStateException("LocationInfoLoadTask.onPrimaryTaskSuccess(), city digest missing"));
                }
                downloadLandscapes();
                return;
            }
            Preconditions2.fail("Required value was null.");
            return;
        }
        Preconditions2.fail("Required value was null.");
    }

    public final void downloadLandscapes() {
        SceneStore store = AppInfo.storeFeatures.sceneStore;
        // Without a scene store the sync step is skipped and finishLoading runs at once; otherwise
        // a StoreSyncTask child is added, and CallbackAdapter2 handles its finish.
        if (store != null) {
            Task4 zipTask = new StoreSyncTask(store);
            zipTask.setOnFinishCallbackFun(new CallbackAdapter2(this, 27));
            add(zipTask);
            return;
        }
        finishLoading();
    }

    public final void finishLoading() {
        LocationInfo newLocationInfo = null;
        LocationInfoCache cache = LocationInfoCache.instance;
        // Cache writes happen only while LocationInfoCache is not loading; otherwise the check
        // fails at the end.
        if (!LocationInfoCache.loading) {
            Location2 request = this.request;
            MpLoggerKt.log("LocationInfoLoadTask.onDownloadFinish(), request=" + request);
            if (this.districtNode != null) {
                // The district id is normalized before lookup. A null id is logged with the
                // request and the node, and the method returns without setting locationInfo or
                // committing.
                String nodeId = LocationIds.normalize(JsonUtils.getJsonString(this.districtNode, "id"));
                if (nodeId == null) {
                    CrashlyticsReporter.setCustomKey("request", request.toString());
                    CrashlyticsReporter.setCustomKey("node", JsonUtils.jsonToString(this.districtNode));
                    CrashlyticsReporter.logException(new IllegalStateException("LocationInfoLoadTask.doFinish(), node.id is null"));
                    return;
                }
                LocationInfo cityInfoLocal = this.cityInfo;
                // A freshly loaded city node wins over cityInfo: the cached city is refreshed from
                // it and marked as having server data, or else a new entry is created and put into
                // the cache.
                if (this.cityNode != null) {
                    kotlinx.serialization.json.JsonObject cityNode = this.cityNode;
                    String cityId = JsonUtils.getJsonString(cityNode, "id");
                    cityInfoLocal = LocationInfoCache.get(LocationIds.normalize(cityId));
                    if (cityInfoLocal != null) {
                        cityInfoLocal.getServerInfo().populate(cityNode);
                        cityInfoLocal.getOrCreateChanges().hasServer = true;
                    } else {
                        Location4 location = new Location4(cityNode);
                        newLocationInfo = new LocationInfo(location);
                        LocationInfoCache.put(newLocationInfo);
                        cityInfoLocal = newLocationInfo;
                    }
                }
                LocationInfo info = LocationInfoCache.get(nodeId);
                // The landscapes held before populate are saved so the loop below can compare the
                // old and new lists.
                PlaceId[] oldLandscapes = null;
                if (info != null) {
                    Location4 location = info.getServerInfo();
                    location.assertThread();
                    oldLandscapes = location.landscapes;
                    location.populate(this.districtNode);
                } else {
                    Location4 location = new Location4(this.districtNode);
                    newLocationInfo = new LocationInfo(location);
                    // Checked again just before put, since only this branch writes the district
                    // entry.
                    if (LocationInfoCache.loading) {
                        Preconditions2.fail("LocationInfoCache is loading before an attempt to put() info");
                        return;
                    }
                    LocationInfoCache.put(newLocationInfo);
                    info = newLocationInfo;
                }
                Location4 serverInfo = info.getServerInfo();
                // A district whose server info has a city must end up with a parent; otherwise the
                // precondition fails before locationInfo is set.
                if (serverInfo.hasCity() && cityInfoLocal == null) {
                    Preconditions2.fail("district with no cityInfo");
                    return;
                }
                this.locationInfo = info;
                LocationInfo cityInfo = cityInfoLocal;
                info.setParent(cityInfo);
                if (cityInfo != null) {
                    info.assertThread();
                    // A landscape attached to the district moves up to the city when the city has
                    // none. For example, district "L" with city null becomes city "L" with
                    // district null; if the city already has one, both keep their own.
                    String attached = info.landscapeId;
                    if (attached != null) {
                        cityInfo.assertThread();
                        if (cityInfo.landscapeId == null) {
                            cityInfo.setLandscapeId(attached);
                            info.setLandscapeId(null);
                        }
                    }
                }
                Location4 updatedInfo = info.getServerInfo();
                updatedInfo.assertThread();
                PlaceId[] newLandscapes = updatedInfo.landscapes;
                // Runs only when both the old and new landscape lists exist; a first load with no
                // old list records nothing.
                if (newLandscapes != null && oldLandscapes != null) {
                    ArrayList landscapeSelectList = info.getOrCreateChanges().landscapeItems;
                    List<PlaceId> wList = ArrayExtensions.listOf(Arrays.copyOf(oldLandscapes, oldLandscapes.length));
                    int length = newLandscapes.length;
                    int i = 0;
                    while (i < length) {
                        PlaceId w = newLandscapes[i];
                        // indexOf matches with equals, and the old entry is read at the same index
                        // in oldLandscapes, since wList lists them in the same order.
                        int index = wList.indexOf(w);
                        // Example: old [A, B] and new [B, C] mark C as new and add it. B is found
                        // at index 1 and is added for reload only if old B's index is smaller than
                        // new B's.
                        if (index == -1) {
                            w.isNew = true;
                            landscapeSelectList.add(w);
                            MpLoggerKt.log("LocationInfoLoadTask.checkLandscapeUpdates(), new landscape found ".concat(w.getShortId()));
                        } else {
                            PlaceId oldLandscape = oldLandscapes[index];
                            w.isReloadPending = false;
                            if (oldLandscape.index < w.index) {
                            w.isReloadPending = true;
                            landscapeSelectList.add(w);
                            }
                        }
                        i++;
                    }
                }
                // apply and commit run only on this path; every early return or failure above
                // skips the commit.
                info.apply();
                LocationInfoCache.commit();
                return;
            }
            // Reaching here means no district node arrived. The exception records whether the
            // primary finish ran and whether the primary task succeeded, or "null" when there was
            // no task.
            boolean finishCalled = this.primaryTaskFinished;
            Task4 task = this.primaryTask;
            Object success = task != null ? Boolean.valueOf(task.isSuccess()) : "null";
            String message = "primaryLocationNode is null, request=" + request + ", onPrimaryTaskFinishCalled=" + finishCalled + ", primaryTask.isSuccess()=" + success;
            throw new IllegalStateException(message);
        }
        Preconditions2.fail("Check failed.");
    }
}
