package unnamed;

import rs.core.MpLoggerKt;

/**
 * The end of one geo-location's cache read (a WeatherCacheLoadTask) in a transient weather
 * search: a record without an error goes to the callback; otherwise the search goes on with the
 * geo-location before this one (index - 1; -1 ends it with null).
 */
public final class GeoLocationWeatherCallback implements FinishListener {
    public final WeatherCacheLoadTask task;
    public final LocationInfo info;
    public final String callerId;
    public final ScopeInitializer callback;
    public final String requestId;
    public final int index;

    public GeoLocationWeatherCallback(WeatherCacheLoadTask task, LocationInfo info, String callerId, ScopeInitializer callback, String requestId, int index) {
        this.task = task;
        this.info = info;
        this.callerId = callerId;
        this.callback = callback;
        this.requestId = requestId;
        this.index = index;
    }

    @Override
    public final void onFinish(PendingResponse response) {
        WeatherCacheEntry record = this.task.cachedWeather;
        if (record != null && record.error == null) {
            if (Intrinsics.areEqual(WeatherRequestCache.debugRequestId, this.callerId)) {
                MpLoggerKt.log("weather found for geo-location " + this.info.getName() + ", record=" + record);
            }
            this.callback.invoke(record);
            return;
        }
        WeatherRequestCache.loadGeoLocationWeather(this.index - 1, this.callback, this.requestId, this.callerId);
    }
}
