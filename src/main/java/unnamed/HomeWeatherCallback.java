package unnamed;

import rs.core.MpLoggerKt;

/**
 * The end of the home location's weather request in a transient weather search: the callback gets
 * the cached record of the request, or null when there is none.
 */
public final class HomeWeatherCallback implements FinishListener {
    public final WeatherLoadTask task;
    public final int kind;
    public final String callerId;
    public final ScopeInitializer callback;

    public HomeWeatherCallback(WeatherLoadTask task, int kind, String callerId, ScopeInitializer callback) {
        this.task = task;
        this.kind = kind;
        this.callerId = callerId;
        this.callback = callback;
    }

    @Override
    public final void onFinish(PendingResponse response) {
        WeatherCacheEntry record = WeatherRequestCache.getCache().getOrCreateNode(this.task.request, false);
        if (Intrinsics.areEqual(WeatherRequestCache.debugRequestId, this.callerId)) {
            MpLoggerKt.log("home weather request finished, record=" + record);
        }
        this.callback.invoke(record);
    }
}
