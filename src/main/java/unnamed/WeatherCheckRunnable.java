/*
 * Starts a weather check for an AbstractWeatherUpdateWorker. It stores the completer on the worker
 * and returns if a check is already in progress. A disabled worker is completed at once. Otherwise
 * it builds a CompositeTask with a current-weather request followed by a forecast request, stores
 * the task as the worker's updateTask, and registers a one-shot WorkResultReporter before starting
 * the task.
 */
package unnamed;

import rs.core.MpLogger;

import yo.notification.AbstractWeatherUpdateWorker;

public final class WeatherCheckRunnable implements Task2 {
    public final AbstractWeatherUpdateWorker worker;
    public final FutureOwner completer;

    public WeatherCheckRunnable(AbstractWeatherUpdateWorker abstractWeatherUpdateWorker, FutureOwner futureOwner) {
        this.worker = abstractWeatherUpdateWorker;
        this.completer = futureOwner;
    }

    @Override
    public final void run() {
        // The completer is stored first, so the disabled path below reads it from the worker.
        this.worker.completer = this.completer;
        DebugLog.logDebug(this.worker.logTag, "checkWeather");
        // A check already in progress is not doubled; it only logs when the getRd flag is on.
        if (this.worker.updateTask != null) {
            if (MpLogger.INSTANCE.getRd()) {
                DebugLog.warn("Ouch!");
            }
            return;
        }
        if (!this.worker.isEnabled()) {
            // This reads back the completer just stored; a null one is reported through
            // throwUninitialized.
            FutureOwner futureOwner = this.worker.completer;
            if (futureOwner != null) {
                futureOwner.complete();
                return;
            }
            AppUtilsKt.throwUninitialized("myCompleter");
            throw null;
        }
        AppContainer.assertNotNull(this.worker.request, "Location null");
        WeatherModel weatherModel = (WeatherModel) this.worker.request;
        // A null request ends the check without starting a task or completing the worker.
        if (weatherModel == null) {
            return;
        }
        WeatherLocationLoader sunMoonHandler = weatherModel.sunMoonHandler;
        CurrentWeatherRepository currentWeatherRepository = sunMoonHandler.weatherLoader;
        WeatherForecast forecastTimeline = sunMoonHandler.sourceLoader;
        CompositeTask task = new CompositeTask();
        WeatherRequest currentWeatherRecord = currentWeatherRepository.createCurrentRecord();
        // Both requests get an expiry of -1 before they are wrapped in load tasks.
        currentWeatherRecord.expiry = -1L;
        // Current weather is added first and the forecast second, both with false and
        // "successive".
        task.add(new WeatherLoadTask(currentWeatherRecord), false, "successive");
        WeatherRequest forecastRequest = forecastTimeline.createRequest();
        forecastRequest.expiry = -1L;
        task.add(new WeatherLoadTask(forecastRequest), false, "successive");
        // The task is stored before start, so a later run sees a non-null updateTask and returns
        // early.
        this.worker.updateTask = task;
        // The listener is registered before start, so a task that finishes during start is still
        // reported.
        task.onFinishSignal.once(new WorkResultReporter(task, this.worker));
        task.start();
    }
}
