/*
 * WorkManager worker that downloads weather for one request. startWork stores the FutureOwner in
 * completer and queues a SceneHolder task (kind 20) through runWhenFinished. loadWeather builds a
 * WeatherRequest and completes the work with success at once when a matching cached request
 * exists. Otherwise it sets refresh, client tag and an optional background delay, then starts a
 * WeatherLoadTask whose finish signal is handled by a MultiTaskEventHandler (kind 26). onStopped
 * posts an ActionRunner4 (kind 23) to the main engine. loadWeather depends on startWork having set
 * completer, because getCompleter throws otherwise.
 */
package yo.host.worker;

import androidx.concurrent.futures.ResolvableFuture;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import rs.core.MpLoggerKt;

import unnamed.ActionRunner4;
import unnamed.AppContainer;
import unnamed.AuthorLandscapeState;
import unnamed.AppUtilsKt;
import unnamed.ConfigStore;
import unnamed.EngineLocator;
import unnamed.FutureOwner;
import unnamed.MathUtils;
import unnamed.MultiTaskDispatcher;
import unnamed.SceneHolder;
import unnamed.MultiTaskEventHandler;
import unnamed.NumberFormats;
import unnamed.TaggedDispatcher;
import unnamed.ThreadBoundObject;
import unnamed.WeakOwnerFuture;
import unnamed.WeatherCacheEntry;
import unnamed.WeatherLoadTask;
import unnamed.WeatherRequest;
import unnamed.WeatherRequestCache;

import yo.lib.mp.model.YoModel;

public final class WeatherDownloadWorker extends ListenableWorker {
    /**
     * Set only in startWork; loadWeather reads it through getCompleter.
     */
    public FutureOwner completer;
    public final WorkerParameters params;
    /**
     * The load task started by loadWeather. It is never set when a cached request short-circuits
     * the load.
     */
    public WeatherLoadTask loaderThread;

    public WeatherDownloadWorker(Context context, WorkerParameters params) {
        super(context, params);
        context.getClass();
        params.getClass();
        this.params = params;
    }

    /**
     * Returns completer, or throws through throwUninitialized (and throw null after it) when
     * startWork has not assigned it.
     */
    public final FutureOwner getCompleter() {
        FutureOwner futureOwner = this.completer;
        if (futureOwner == null) {
            AppUtilsKt.
                    throwUninitialized("completer");
            throw null;
        }
        return futureOwner;
    }

    public final void loadWeather(
            String locationId, String
            requestId, String clientItem
    ) {
        AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
        AuthorLandscapeState.getModel();
        String debugRequestId = WeatherRequestCache.debugRequestId;
        // Looks up or builds the request for this location and request id. Its units field is used
        // below as the provider id.
        WeatherRequest weatherRequest = WeatherRequestCache.requestWeather(locationId, requestId);
        StringBuilder sb = new StringBuilder();
        sb.append("WeatherDownloadWorker.loadWeather(), requestId=");
        sb.append(requestId);
        sb.append(", abstractId=");
        sb.append(weatherRequest.locationId);
        sb.append(", clientItem=");
        sb.append(clientItem);
        MpLoggerKt.p(sb.toString());
        String units = weatherRequest.units;
        EngineLocator.main().checkThread();
        // A matching cached request finishes the work immediately with Result.success(). No load
        // task is created, so loaderThread stays unset.
        if (WeatherRequestCache.findCachedRequest(locationId, requestId, units, true) != null) {
            FutureOwner futureOwner = getCompleter();
            Result result = ListenableWorker.Result.success();
            futureOwner.set(result);
            return;
        }
        // The background monitor must already be initialized. Otherwise this throws before the
        // request is changed.
        if (AuthorLandscapeState.applicationBackgroundMonitor == null) {
            AppUtilsKt.
                    throwUninitialized("applicationBackgroundMonitor");
            throw null;
        }
        // Whether the request is forced to refresh follows
        // TaggedDispatcher.shouldScheduleDownloads().
        weatherRequest.forceRefresh = TaggedDispatcher.shouldScheduleDownloads();
        // The client item gets a "_w" suffix: for example, "widget" becomes "widget_w".
        weatherRequest.clientItem = clientItem.concat("_w");
        WeatherCacheEntry cacheEntry = WeatherRequestCache.getCache().findEntry(weatherRequest, false);
        // Falls back to the cached entry's provider when the request names none
        String providerId = units == null && cacheEntry != null ?
                cacheEntry.locale
                :
                units;
        YoModel model = YoModel.INSTANCE;
        // The delay applies only when all of these hold: the remote config limits this provider in
        // the background, configStore exists and is enabled, and the app is not in the foreground.
        // The delay value from remote config is written into the request's timestamp.
        if (model.getRemoteConfig().isProviderLimitedInBackground(providerId)) {
            ConfigStore configStore = AuthorLandscapeState.configStore;
            if (configStore != null && configStore.enabled) {
                Context context = getApplicationContext();
                context.getClass();
                if (!AppContainer.isForeground(context)) {
                    weatherRequest.timestamp =
                            model.getRemoteConfig().getLongParameter("limit_background_weather_delay_ms");
                }
            }
        }
        WeatherLoadTask task = new WeatherLoadTask(weatherRequest);
        this.loaderThread = task;
        // The task is flagged retryPending and renamed with a WeatherJobService suffix before it
        // starts.
        task.retryPending = true;
        task.setName(task.getName() + ", from WeatherJobService");
        // Subscribed before start(), so the handler is registered before the task can signal that
        // it finished.
        task.onFinishSignal.subscribe(new MultiTaskEventHandler(
                26,
                task,
                this
        ));
        task.start();
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        FutureOwner futureOwner = new FutureOwner();
        futureOwner.cancellationFuture = ResolvableFuture.create();
        WeakOwnerFuture weakOwnerFuture = new WeakOwnerFuture(futureOwner);
        futureOwner.future = weakOwnerFuture;
        futureOwner.tag = MathUtils.class;
        try {
            // Set inside the try before scheduling, so loadWeather, reached from the queued task,
            // can complete the future through getCompleter.
            this.completer = futureOwner;
            AuthorLandscapeState registry = AuthorLandscapeState.INSTANCE;
            // The owner's tag becomes the value runWhenFinished returns.
            futureOwner.tag = AuthorLandscapeState.runWhenFinished(new SceneHolder(this, 20));
            return weakOwnerFuture;
        } catch (Exception e) {
            weakOwnerFuture.setException(e);
            return weakOwnerFuture;
        }
    }

    @Override
    public final void onStopped() {
        // Stop handling is posted to the main engine instead of running on the caller's thread.
        EngineLocator.main().post(new ActionRunner4(this, 23));
    }
}
