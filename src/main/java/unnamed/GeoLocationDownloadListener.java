/*
 * Handles the end of a location-info load started by the geo-location worker. It logs the outcome,
 * passes success and error to an optional callback, and stops when the load was cancelled or
 * failed. After a success it gives the coordinates, accuracy and loaded LocationInfo to the
 * location manager's tracker. It then builds a composite task holding a started ManualTask for
 * each weather search the scheduler asks for ("current" if a home item was found, "forecast" if a
 * forecast was requested). That composite is added to the parent task given at construction.
 */
package unnamed;

import rs.core.MpLoggerKt;

import yo.host.worker.DownloadGeoLocationInfoWorker;

public final class GeoLocationDownloadListener implements FinishListener {
    public final LocationInfoLoadTask $result;
    public final ResultHandler $callback;
    public final LocationManager2 $locationManager;
    public final double $latitude;
    public final double $longitude;
    public final double $altitude;
    public final float $castedAccuracy;
    public final CompositeTask $parentTask;

    /**
     * The worker argument is taken, but only the other values are kept in fields.
     */
    public GeoLocationDownloadListener(LocationInfoLoadTask locationInfoLoadTask, ResultHandler resultHandler, LocationManager2 locationManager2, double d, double d2, double d3, float f, DownloadGeoLocationInfoWorker downloadGeoLocationInfoWorker, CompositeTask compositeTask) {
        this.$result = locationInfoLoadTask;
        this.$callback = resultHandler;
        this.$locationManager = locationManager2;
        this.$latitude = d;
        this.$longitude = d2;
        this.$altitude = d3;
        this.$castedAccuracy = f;
        this.$parentTask = compositeTask;
    }

    /**
     * The pendingResponse argument is not read; the outcome comes from the $result task captured
     * at construction.
     */
    @Override // unnamed.FinishListener
    public final void onFinish(PendingResponse pendingResponse) {
        LocationInfoLoadTask locationInfoLoadTask = this.$result;
        Location2 location = locationInfoLoadTask.request;
        boolean isSuccess = locationInfoLoadTask.isSuccess();
        MpLoggerKt.p("DownloadGeoLocationInfoWorker.onFinish(), request=" + location + ", isSuccess=" + isSuccess);
        ResultHandler resultHandler = this.$callback;
        // The callback is optional and runs before the cancel and failure check, so it also hears
        // about cancelled and failed loads.
        if (resultHandler != null) {
            resultHandler.onResult(locationInfoLoadTask.isSuccess(), locationInfoLoadTask.getError());
        }
        if (locationInfoLoadTask.getError() != null) {
            MpLoggerKt.p("error=" + locationInfoLoadTask.getError());
        }
        // From here on only a finished, successful load goes on to update the tracker and queue
        // weather work.
        if (locationInfoLoadTask.isCancelled() || !locationInfoLoadTask.isSuccess()) {
            return;
        }
        LocationInfo locationInfo = locationInfoLoadTask.locationInfo;
        // A success with no LocationInfo is reported through Failures.illegalState; the return
        // keeps the tracker from ever getting null.
        if (locationInfo == null) {
            Failures.illegalState("Required value was null.");
            return;
        }
        LocationManager2 locationManager2 = this.$locationManager;
        double d = this.$latitude;
        double d2 = this.$longitude;
        double d3 = this.$altitude;
        float f = this.$castedAccuracy;
        LocationTracker tracker = locationManager2.tracker;
        // The tracker is given the location before any weather search is started.
        tracker.onLocationInfoKnown(d, d2, d3, f, locationInfo);
        CompositeTask compositeTask = new CompositeTask();
        compositeTask.setName("geojob.compositeTask.weather");
        AuthorLandscapeState instance = AuthorLandscapeState.INSTANCE;
        WeatherDownloadScheduler weatherDownloadWorksController = AuthorLandscapeState.weatherDownloadWorksController;
        // The scheduler must be set on AuthorLandscapeState before any load finishes; otherwise an
        // uninitialized-property error is raised.
        if (weatherDownloadWorksController == null) {
            Checks.throwUninitializedProperty("weatherDownloadWorksController");
            throw null;
        }
        MpLoggerKt.p("DownloadGeoLocationInfoWorker.onFinish(), haveHomeItem=" + weatherDownloadWorksController.homeFound);
        if (weatherDownloadWorksController.homeFound) {
            // Each ManualTask is started before its search begins, and the DispatchCallback is
            // given that task and the same request kind.
            Task4 weatherFetchTask = new ManualTask();
            weatherFetchTask.start();
            WeatherRequestCache.startTransientSearch("current", null, new DispatchCallback(4, weatherFetchTask, "current"));
            compositeTask.add(weatherFetchTask);
        }
        // When neither flag is set, the composite stays empty but is still added to the parent.
        if (weatherDownloadWorksController.forecastRequested) {
            Task4 weatherFetchTask2 = new ManualTask();
            weatherFetchTask2.start();
            WeatherRequestCache.startTransientSearch("forecast", null, new DispatchCallback(4, weatherFetchTask2, "forecast"));
            compositeTask.add(weatherFetchTask2);
        }
        this.$parentTask.add(compositeTask);
    }
}
