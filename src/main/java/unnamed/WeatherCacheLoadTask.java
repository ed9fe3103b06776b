/*
 * Task that fills cachedWeather for one weather request. doStart uses the transient search only
 * when useCache is set and the request is for #home with an auto-detected location. Every other
 * request goes to loadFromCacheOrNetwork. That method finishes at once on a cache hit, joins a
 * disk load already running for the same key, or starts and registers a new load. The listeners
 * added in those paths are passed this task.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class WeatherCacheLoadTask extends Task4 {
    public WeatherCacheEntry cachedWeather;
    public final WeatherRequest request;
    public boolean useCache;

    public WeatherCacheLoadTask(WeatherRequest weatherRequest) {
        this.request = weatherRequest;
        setThreadController(EngineLocator.main());
        setName("WeatherLoadFromCacheTask, request=".concat(weatherRequest.language));
        setLabel("Updating weather");
    }

    // The request is the cache key, and the found entry the record, under the Kotlin callers' names.
    public final WeatherRequest getKey() {
        return this.request;
    }

    public final WeatherCacheEntry getRecord() {
        return this.cachedWeather;
    }

    public final void setRecord(WeatherCacheEntry record) {
        this.cachedWeather = record;
    }

    public final void loadFromCacheOrNetwork() {
        WeatherCache cache = WeatherRequestCache.getCache();
        WeatherRequest request2 = this.request;
        WeatherCacheEntry orCreateNode = cache.getOrCreateNode(request2, false);
        LinkedHashMap expiredEntries = cache.expiredEntries;
        this.cachedWeather = orCreateNode;
        // A cache hit finishes the task immediately, and no disk load is looked up or started.
        if (orCreateNode != null) {
            done();
            return;
        }
        String str = "cache://weather/".concat(Platform.buildKey(request2.locationName, request2.language, request2.getRequestPath()));
        // A load already registered for this key must still be running; a finished one left in the
        // map hits the check-failed helper. A running load gets a listener so that this task
        // finishes with it.
        Task4 runningLoad = (JsonDiskLoad) expiredEntries.get(str);
        if (runningLoad != null) {
            if (runningLoad.isRunning()) {
                PromiseLambdaTask listener = new PromiseLambdaTask(7, this, cache);
                SignalDispatcher onFinishSignal = runningLoad.onFinishSignal;
                onFinishSignal.addListener(listener);
                return;
            }
            ThrowHelpers.throwIllegalState("Check failed.");
            return;
        }
        // The new load is put in the map before it starts, so concurrent tasks with the same key
        // join it instead of starting a second load.
        JsonDiskLoad load = new JsonDiskLoad(str);
        load.file.enabled = true;
        expiredEntries.put(str, load);
        WeatherLambda listener2 = new WeatherLambda(cache, str, load, this);
        SignalDispatcher onFinishSignal22 = load.onFinishSignal;
        onFinishSignal22.addListener(listener2);
        load.start();
    }

    @Override
    public final void doStart() {
        LocationManager2 locationManager = StoreFeatures.sceneStore;
        WeatherRequest request = this.request;
        // True only for the #home location while the location manager reports it as auto-detected.
        boolean z = AppUtilsKt.equalsNullSafe(request.locationId, "#home") && locationManager.isAutoDetected();
        if (!this.useCache || !z) {
            loadFromCacheOrNetwork();
            return;
        }
        WeatherRequestCache.startTransientSearch(request.language, request.clientItem, new ActionContinuation(this, 26));
    }
}
