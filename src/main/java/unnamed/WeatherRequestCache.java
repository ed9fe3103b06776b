/*
 * Keeps the weather request state for the whole process in static fields: the selected provider
 * per request kind, pending load tasks, the weather cache and change signals.
 * createRequestWithProvider validates a location and request id and builds a WeatherRequest whose
 * provider comes from findLocationProviderId. resolveProviderId and getGlobalProviderId fall back
 * through location, selected, fallback and default providers. findTransientWeather chains cache
 * loads over geo-locations, and setSelectedProviderId publishes changes on weatherChangeSignal.
 * Most methods first assert they run on the main thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import rs.core.MpLoggerKt;

public final class WeatherRequestCache {
    /**
     * When it equals a callerId, the transient weather search logs its steps.
     */
    public static String debugRequestId;
    public static boolean useFallbackSource;
    /**
     * Marks a selection change not yet sent on weatherChangeSignal; flushPendingChanges clears it.
     */
    public static boolean pendingFlush;
    /**
     * Selected provider for current weather; null means none is selected.
     */
    public static String currentProviderId;
    public static String forecastProviderId;
    /**
     * Consulted only while useFallbackSource is set, and may be null.
     */
    public static HomeProviders fallbackProvider;
    public static final Signal locationWeatherChangeSignal;
    public static final Signal weatherChangeSignal;
    public static final Signal alertInfosChangeSignal;
    /**
     * The running WeatherLoadTasks that findTask scans and PendingLoads.cancel stops.
     */
    public static final ArrayList pendingTasks;
    public static final String cacheDirPath;
    public static final WeatherCache cache;
    /**
     * Its onChange signal feeds the wifi listener added in the static block.
     */
    public static final NoWifi noWifi;
    /**
     * The id resolveProviderId gives a forecast for a location that supports NWS.
     */
    public static final String nwsSourceId;
    public static final ArrayList tempRequests;
    // Never read.
    public static final Object callbacks;
    /**
     * Load timeout in milliseconds; the static block sets 30000, i.e. 30 seconds.
     */
    public static long timeoutMs;
    /**
     * Holds alerts in insertion order; its notifier forwards changes to onAlertInfosChange.
     */
    public static final AlertRegistry cacheState;
    public static final String[] sourceIds;
    public static final String[] forecastSourceIds;
    public static final String[] alternativeSourceIds;
    /**
     * Maps provider id to display name, built on the first getValue; getProviderName reads it.
     */
    public static final LazyValue providerNames;
    public static final LazyValue providerInfo;
    // The tag of the weather requests' log lines.
    public static final String TAG = "WeatherRequestCache";
    // Names that callers read only to reach this class (the manager object's own read); they hold
    // the tag.
    public static final String a = TAG, cacheName = TAG, defaultId = TAG, defaultProviderId = TAG, lastKey = TAG;
    // A weather load task started (a NewTaskCommand) and a load task finished (its response).
    public static final Signal currentChangeSignal = new Signal(false);
    public static final Signal alertChangeSignal = new Signal(false);
    // The weather type that the user reported, kept for 15 minutes.
    public static final FreshnessChecker locationStore = new FreshnessChecker();
    // Set when the weather settings (the selected and the first home's providers) need writing.
    public static boolean dirty;
    /** The one instance (made in the static block), as getInstance gives it. */
    public static WeatherRequestCache current;
    /** The weather loads in flight, which cancel() stops (the wifi setting's listener does). */
    public final PendingLoads loader = new PendingLoads();

    public static WeatherRequestCache getInstance() {
        return current;
    }

    /** Writes the changed weather settings (save). */
    public static void update() {
        save();
    }

    /** The weather loads waiting in pendingTasks, cancelled together. */
    public static final class PendingLoads {
        public final void cancel() {
            // Iterating a copy keeps the loop valid even if cancelling a task alters pendingTasks.
            for (Object task : new ArrayList(pendingTasks)) {
                ((Task4) task).cancel();
            }
        }
    }

    static {
        // The instance is made first because the alert listener below binds to it.
        WeatherRequestCache instance = new WeatherRequestCache();
        current = instance;
        locationWeatherChangeSignal = new Signal(false);
        weatherChangeSignal = new Signal(false);
        alertInfosChangeSignal = new Signal(false);
        pendingTasks = new ArrayList<>();
        // The first use of the class reads the app context's cache directory, so the context must
        // already be available.
        String absolutePath = AppContextHolder.getContext().getCacheDir().getAbsolutePath();
        cacheDirPath = absolutePath.concat("/weather");
        cache = new WeatherCache(cacheDirPath);
        noWifi = new NoWifi();
        nwsSourceId = "nws";
        tempRequests = new ArrayList<>();
        callbacks = null; // nothing reads it
        WeatherRequestCache.timeoutMs = 30000L;
        EventRouter wifiListener = new EventRouter(21);
        AlertRegistry queue = new AlertRegistry();
        ActionDispatcher queueSignal = queue.notifier = new ActionDispatcher(false);
        queue.alerts = new LinkedHashMap<>();
        cacheState = queue;
        noWifi.onChange.add(wifiListener);
        // bound reference to onAlertInfosChange() of this class
        queueSignal.add(new FunctionRefListener(0, instance, WeatherRequestCache.class, "onAlertInfosChange", "onAlertInfosChange()V", 0, 9));
        sourceIds = new String[]{"metar", "foreca-nowcasting", "foreca", "yrno", "owm"};
        forecastSourceIds = new String[]{"yrno", "foreca", "owm"};
        alternativeSourceIds = new String[]{"yrno", "foreca", "owm"};
        ConfigSupplier namesInitializer = new ConfigSupplier(0);
        providerNames = new LazyValue(namesInitializer);
        ConfigSupplier infoInitializer = new ConfigSupplier(1);
        providerInfo = new LazyValue(infoInitializer);
    }

    /**
     * These aliases come after the static block, so they see the lists and arrays it filled;
     * placed above it they would read null.
     */
    public static final ArrayList pendingRequests = pendingTasks;
    public static final ArrayList<WeatherTimestamp> recentRequests = tempRequests;
    public static final String[] defaultSources = sourceIds;
    public static final String[] forecastSources = forecastSourceIds;
    public static final String[] fallbackSources = alternativeSourceIds;
    public static final LazyValue alternateSourceMap = providerInfo;

    /**
     * Turns an alert registry notice into an alertInfosChangeSignal dispatch with no payload.
     */
    public final void onAlertInfosChange() {
        alertInfosChangeSignal.dispatch(null);
    }

    /**
     * Dispatches weatherChangeSignal once per pending change and does nothing when none is
     * pending.
     */
    public static void flushPendingChanges() {
        if (!pendingFlush) {
            return;
        }
        pendingFlush = false;
        weatherChangeSignal.dispatch(null);
    }

    public static WeatherRequest createRequest(String locationId, String requestId) {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        // A null provider makes createRequestWithProvider look one up for the location.
        return createRequestWithProvider(locationId, requestId, null);
    }

    /**
     * The checks run in order: a null locationId, a blank one after trimming, a requestId other
     * than current, forecast or nowcasting, then an id resolveId cannot resolve. Each failure
     * calls Checks and returns null.
     */
    public static WeatherRequest createRequestWithProvider(String locationId, String requestId, String providerId) {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        if (locationId != null) {
            if (!TextUtil.trim(locationId).equals("")) {
                if (!"current".equals(requestId) && !"forecast".equals(requestId) && !"nowcasting".equals(requestId)) {
                    Checks.unexpected("Unexpected requestId=".concat(requestId));
                    return null;
                }
                Signal modelSignal = StoreFeatures.changeSignal;
                LocationManager locationManager = StoreFeatures.locationManager;
                String resolvedId = locationManager.resolveId(locationId);
                if (resolvedId != null) {
                    // An explicit providerId wins; null asks findLocationProviderId, which may
                    // itself give null.
                    String selectedProviderId = providerId == null ? findLocationProviderId(locationId, requestId) : providerId;
                    WeatherRequest request = new WeatherRequest(locationId, requestId, selectedProviderId);
                    // Only current requests get a params map. When the location has an info id,
                    // its LocationInfo must be cached, and stationId comes from its station, null
                    // if it has none.
                    if (requestId.equals("current")) {
                        request.params = new HashMap<>();
                        String infoId = locationManager.findInfoId(resolvedId);
                        if (infoId != null) {
                            LocationInfo info = LocationInfoCache.find(infoId);
                            if (info != null) {
                                info.assertThread();
                                ObservationStation station = info.station;
                                request.stationId = station != null ? station.stationId : null;
                                return request;
                            }
                            Checks.illegalState(infoId.concat(" not found in LocationInfoCache"));
                            return null;
                        }
                    }
                    return request;
                }
                Checks.illegalState("Required value was null.");
                return null;
            }
            Checks.illegalArgument("locationId is an empty string");
            return null;
        }
        Checks.illegalArgument("locationId is null");
        return null;
    }

    /**
     * Loads cached weather for the geo-location at index and hands the result to
     * GeoLocationWeatherCallback, which also gets the index. Index -1, or an id absent from
     * LocationInfoCache, gives the callback null at once.
     */
    public static void loadGeoLocationWeather(int index, ScopeInitializer callback, String requestId, String callerId) {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        ArrayList ids = StoreFeatures.locationManager.geoLocations.ids;
        if (index == -1) {
            callback.invoke(null);
            return;
        }
        Object item = ids.get(index);
        String locationId = (String) item;
        LocationInfo info = LocationInfoCache.find(locationId);
        if (info == null) {
            callback.invoke(null);
            return;
        }
        WeatherRequest request = createRequest(locationId, requestId);
        WeatherCacheLoadTask task = new WeatherCacheLoadTask(request);
        task.onFinishCallback = new GeoLocationWeatherCallback(task, info, callerId, callback, requestId, index);
        task.start();
    }

    /**
     * Gives the callback null before the location manager is initialized. With no geo-locations it
     * loads the home location's weather; otherwise it searches the geo-locations.
     */
    public static void findTransientWeather(String requestId, String callerId, ScopeInitializer callback) {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        LocationManager locationManager = StoreFeatures.locationManager;
        if (!locationManager.isInitialized()) {
            callback.invoke(null);
            return;
        }
        ArrayList ids = locationManager.geoLocations.ids;
        if (ids.size() == 0) {
            WeatherRequest request = createRequest(locationManager.getHomeId(), requestId);
            if (Intrinsics.areEqual(WeatherRequestCache.debugRequestId, callerId)) {
                MpLoggerKt.log("No geo-locations found, looking for resolved home weather, request...\n" + request);
            }
            WeatherCacheLoadTask task = new WeatherCacheLoadTask(request);
            task.onFinishCallback = new HomeWeatherCallback(task, 19, callerId, callback);
            task.start();
            return;
        }
        if (Intrinsics.areEqual(WeatherRequestCache.debugRequestId, callerId)) {
            String homeId = locationManager.getHomeId();
            LocationInfo3 monitor = locationManager.geoLocationMonitor;
            monitor.checkThread();
            String lastLocationId = monitor.locationId;
            if (lastLocationId == null) {
                Checks.illegalState("Required value was null.");
                return;
            }
            String name = LocationInfoCache.get(lastLocationId).getName();
            MpLoggerKt.log(StringUtil.builder("Start transient weather search, requestId=", requestId, ", homeId=", homeId, " ").append(name)
                    .append("...").toString());
        }
        // walk the geo-locations starting from the last one
        loadGeoLocationWeather(ids.size() - 1, new PromiseLambdaTask(9, callerId, callback), requestId, callerId);
    }

    /**
     * The home location's current weather uses the home's own current provider when it has a
     * station; otherwise the location's provider for requestId is used.
     */
    public static String findLocationProviderId(String locationId, String requestId) {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        Signal modelSignal = StoreFeatures.changeSignal;
        LocationInfo info = LocationInfoCache.find(StoreFeatures.locationManager.findInfoId(locationId));
        if (info == null) {
            return null;
        }
        if (Intrinsics.areEqual(locationId, "#home") && requestId.equals("current")) {
            info.assertThread();
            if (info.station != null) {
                return info.getProviderId("current");
            }
        }
        // Example: a forecast with no location provider and forecastProviderId nws, for a location
        // without NWS support, ends as yrno.
        String providerId = info.getProviderId(requestId);
        if (providerId == null) {
            String globalId = getSelectedProviderId(requestId);
            if (globalId == null && useFallbackSource) {
                HomeProviders provider = WeatherRequestCache.fallbackProvider;
                if (provider != null) {
                    globalId = provider.getProviderId(requestId);
                }
            }
            // globalId only decides whether getGlobalProviderId is used; with no selected or
            // fallback provider the result stays null.
            if (globalId != null) {
                providerId = getGlobalProviderId(requestId);
            }
        }
        // NWS forecasts are only used where the location supports them
        return requestId.equals("forecast") && Intrinsics.areEqual(providerId, "nws") && !info.supportsNws() ? "yrno" : providerId;
    }

    /**
     * Returns the first pending task whose request has the resolved location id, requestId as its
     * language and providerId as its units (null matches null), with retryPending equal to retry.
     * Gives null if none matches.
     */
    public static WeatherLoadTask findTask(String locationId, String requestId, String providerId, boolean retry) {
        Signal modelSignal = StoreFeatures.changeSignal;
        String resolvedId = StoreFeatures.locationManager.resolveId(locationId);
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        ArrayList tasks = WeatherRequestCache.pendingTasks;
        int size = tasks.size();
        int i = 0;
        while (i < size) {
            Object item = tasks.get(i);
            i++;
            WeatherLoadTask task = (WeatherLoadTask) item;
            WeatherRequest request = task.request;
            if (request.locationId.equals(resolvedId) && request.language.equals(requestId) && Intrinsics.areEqual(providerId, request.units) && task.retryPending == retry) {
                return task;
            }
        }
        return null;
    }

    public static final WeatherCache getCache() {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        return cache;
    }

    /**
     * Only current maps to metar; forecast, nowcasting and any other id give yrno.
     */
    public static String getDefaultProviderId(String requestId) {
        if (requestId.equals("current")) {
            return "metar";
        }
        return "yrno";
    }

    /**
     * Nowcasting always uses foreca-nowcasting; an unknown requestId calls Checks.illegalArgument
     * and gives null.
     */
    public static final String getSelectedProviderId(String requestId) {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        if (requestId.equals("current")) {
            return currentProviderId;
        }
        if (requestId.equals("forecast")) {
            return forecastProviderId;
        }
        if (requestId.equals("nowcasting")) {
            return "foreca-nowcasting";
        }
        Checks.illegalArgument("Unexpected requestId=".concat(requestId));
        return null;
    }

    /**
     * Null for an id the name map lacks.
     */
    public static final String getProviderName(String providerId) {
        return (String) ((HashMap) providerNames.getValue()).get(providerId);
    }

    /**
     * Falls back to the default provider's name, e.g. current with an unknown id gives the name
     * for metar.
     */
    public static final String getProviderNameOrDefault(String requestId, String providerId) {
        if (providerId != null) {
            String name = getProviderName(providerId);
            if (name != null) {
                return name;
            }
        }
        return getProviderName(getDefaultProviderId(requestId));
    }

    /**
     * Tries findLocationProviderId, the selected provider, the location data's value for
     * requestId, nws for a forecast where NWS is supported, then getGlobalProviderId. The last one
     * always ends at a non-null id. An id that resolveId cannot resolve calls Checks.illegalState
     * and gives null.
     */
    public static String resolveProviderId(String locationId, String requestId) {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        String resolvedId = StoreFeatures.locationManager.resolveId(locationId);
        if (resolvedId != null) {
            LocationInfo info = LocationInfoCache.find(resolvedId);
            String providerId = findLocationProviderId(locationId, requestId);
            if (providerId == null) {
                providerId = getSelectedProviderId(requestId);
            }
            if (providerId == null) {
                providerId = info != null ? info.getLocationData().getRequestValue(requestId) : null;
            }
            boolean supportsNws = false;
            if (info != null && info.supportsNws()) {
                supportsNws = true;
            }
            if (providerId == null && requestId.equals("forecast") && supportsNws) {
                ((ThreadHandle) Threads.main()).assertCurrent();
                providerId = nwsSourceId;
            }
            if (providerId == null) {
                providerId = getGlobalProviderId(requestId);
            }
            // The same NWS guard as in findLocationProviderId, using the support found above.
            return requestId.equals("forecast") && providerId.equals("nws") && !supportsNws ? "yrno" : providerId;
        }
        Checks.illegalState("Required value was null.");
        return null;
    }

    /**
     * Order is the selected provider, the fallback provider while useFallbackSource is on, then
     * getDefaultProviderId; a forecast with neither selected nor fallback gives yrno.
     */
    public static final String getGlobalProviderId(String requestId) {
        int buildFlags = BuildInfo.flags;
        ((ThreadHandle) Threads.main()).assertCurrent();
        String providerId = getSelectedProviderId(requestId);
        if (providerId == null) {
            if (useFallbackSource) {
                HomeProviders provider = WeatherRequestCache.fallbackProvider;
                if (provider != null) {
                    String fallbackId = provider.getProviderId(requestId);
                    if (fallbackId != null) {
                        return fallbackId;
                    }
                }
            }
            return getDefaultProviderId(requestId);
        }
        return providerId;
    }

    /**
     * An empty id is rejected and default clears the selection to null. Only current and forecast
     * can be set. An unchanged value returns without a signal; a change sets pendingFlush and
     * flushes at once, so weatherChangeSignal fires once per change.
     */
    public static final void setSelectedProviderId(String requestId, String providerId) {
        if (!providerId.equals("")) {
            // "default" resets the selection
            if (providerId.equals("default") || providerId.equals("")) {
                providerId = null;
            }
            int buildFlags = BuildInfo.flags;
            ((ThreadHandle) Threads.main()).assertCurrent();
            if (requestId.equals("current")) {
                if (Intrinsics.areEqual(WeatherRequestCache.currentProviderId, providerId)) {
                    return;
                }
                WeatherRequestCache.currentProviderId = providerId;
            } else {
                if (!requestId.equals("forecast")) {
                    Checks.illegalArgument("Unexpected requestId=".concat(requestId));
                    return;
                }
                if (Intrinsics.areEqual(forecastProviderId, providerId)) {
                    return;
                }
                forecastProviderId = providerId;
            }
            pendingFlush = true;
            flushPendingChanges();
            return;
        }
        Checks.illegalArgument("id cannot be an empty String");
    }

    /** The weather settings store writes the changed settings. */
    public static void save() {
        // The flag is cleared before invalidate, so each set flag invalidates the store only once.
        if (!dirty) {
            return;
        }
        dirty = false;
        WeatherSettingsStore.weatherStore.invalidate();
    }

    // The names that the callers use for the members above.

    public static WeatherRequest createRequest(String locationId, String requestId, String providerId) {
        return createRequestWithProvider(locationId, requestId, providerId);
    }

    public static WeatherRequest getRequest(String locationId, String requestId) {
        return createRequest(locationId, requestId);
    }

    public static WeatherRequest requestWeather(String locationId, String requestId) {
        return createRequest(locationId, requestId);
    }

    public static WeatherLoadTask findCachedRequest(String locationId, String requestId, String providerId, boolean retry) {
        return findTask(locationId, requestId, providerId, retry);
    }

    public static WeatherLoadTask findWeather(String locationId, String requestId, String providerId, boolean retry) {
        return findTask(locationId, requestId, providerId, retry);
    }

    public static void startTransientSearch(String requestId, String callerId, ScopeInitializer callback) {
        findTransientWeather(requestId, callerId, callback);
    }

    public static void loadHome(String requestId, String callerId, ScopeInitializer callback) {
        findTransientWeather(requestId, callerId, callback);
    }

    public static WeatherCache getWeatherCache() {
        return getCache();
    }

    public static String resolveSourceFor(String locationId, String requestId) {
        return resolveProviderId(locationId, requestId);
    }

    public static String resolveSource(String locationId, String requestId) {
        return resolveProviderId(locationId, requestId);
    }

    public static String getProviderId(String locationId, String requestId) {
        return resolveProviderId(locationId, requestId);
    }

    public static String f(String locationId, String requestId) {
        return resolveProviderId(locationId, requestId);
    }

    public static String getSourceForRequest(String requestId) {
        return getSelectedProviderId(requestId);
    }

    public static String resolveSourceOrDefault(String requestId) {
        return getGlobalProviderId(requestId);
    }

    public static String getDefaultSource(String requestId) {
        return getDefaultProviderId(requestId);
    }

    public static String getMappedSource(String providerId) {
        return getProviderName(providerId);
    }

    public static String getProviderName(String requestId, String providerId) {
        return getProviderNameOrDefault(requestId, providerId);
    }

    public static String resolveSourceWithFallback(String requestId, String providerId) {
        return getProviderNameOrDefault(requestId, providerId);
    }

    public static void setSourceId(String requestId, String providerId) {
        setSelectedProviderId(requestId, providerId);
    }

    public static void setProvider(String requestId, String providerId) {
        setSelectedProviderId(requestId, providerId);
    }
}
