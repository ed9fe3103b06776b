package unnamed;

import rs.core.MpLoggerKt;

/**
 * The end of the home location's cache read in a transient weather search (it
 * reads the WeatherCacheLoadTask's record): the callback gets the cached record of the
 * request, or null when there is none. The search reads the cache only; it downloads nothing.
 */
public final class HomeWeatherCallback implements FinishListener {
    public final WeatherCacheLoadTask task;
    public final int kind;
    public final String callerId;
    public final ScopeInitializer callback;

    public HomeWeatherCallback(WeatherCacheLoadTask task, int kind, String callerId, ScopeInitializer callback) {
        this.task = task;
        this.kind = kind;
        this.callerId = callerId;
        this.callback = callback;
    }

    @Override
    public final void onFinish(PendingResponse response) {
        WeatherCacheEntry record = this.task.cachedWeather;
        if (Intrinsics.areEqual(WeatherRequestCache.debugRequestId, this.callerId)) {
            MpLoggerKt.log("home weather request finished, record=" + record);
        }
        this.callback.invoke(record);
    }
}
