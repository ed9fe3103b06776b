/*
 * Reacts to events on behalf of a WeatherForecast, with kind choosing the reaction. Kind 0
 * reloads, provided a home name is known: it resets state, starts load tasks, then posts a
 * deferred action carrying a fresh request. Kind 1 starts a transient "forecast" search for a
 * change event's value and the resolved home id. Kind 2 re-dispatches a new-task command when its
 * request targets the home landscape. Any other kind marks the forecast expired. Kinds 0–2 first
 * check they are on the main thread. Kinds 1 and 2 do nothing while a load is running or no home
 * name is set.
 */
package unnamed;

public final class ModelEventHandler implements EventHandler5 {
    public final int kind;
    public final WeatherForecast model;

    public ModelEventHandler(WeatherForecast weatherForecast, int i) {
        this.kind = i;
        this.model = weatherForecast;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (this.kind) {
            case 0: {
                WeatherForecast weatherForecast = this.model;
                EngineLocator.main().checkThread();
                if (weatherForecast.location.getHomeNameValue() != null) {
                    weatherForecast.resetState();
                    // The reload runs only when the location has a home name; with none, the event
                    // is ignored without resetting anything.
                    weatherForecast.createLoadTasks(-1L, false, false).start();
                    WeatherRequest weatherRequest = weatherForecast.createRequest();
                    // The action carrying the new request is posted through threadChecker rather
                    // than run inline, so it executes after this handler returns.
                    weatherForecast.threadChecker.post(new DeferredAction2(weatherForecast, weatherRequest, 1));
                }
                return;
            }
            case 1: {
                ChangeEvent changeEvent = (ChangeEvent) obj;
                changeEvent.getClass();
                WeatherForecast weatherForecast = this.model;
                WeatherModel weatherModel = weatherForecast.location;
                EngineLocator.main().checkThread();
                String value = changeEvent.value;
                if (!weatherForecast.loading && weatherModel.getHomeNameValue() != null) {
                    String resolveHomeId = weatherModel.resolveHomeId();
                    String debugId = WeatherRequestCache.debugRequestId;
                    // The WeatherLambda captures the event value, the resolved home id, the event
                    // and the forecast for when the search completes.
                    WeatherRequestCache.startTransientSearch("forecast", null, new WeatherLambda(value, resolveHomeId, changeEvent, weatherForecast, 4));
                    return;
                }
                return;
            }
            case 2: {
                EventWrapper eventWrapper = (EventWrapper) obj;
                eventWrapper.getClass();
                WeatherForecast weatherForecast = this.model;
                WeatherModel weatherModel = weatherForecast.location;
                EngineLocator.main().checkThread();
                String homeId = null;
                if (!weatherForecast.loading && weatherModel.getHomeNameValue() != null) {
                    Task4 task4 = ((NewTaskCommand) eventWrapper).task;
                    task4.getClass();
                    WeatherLoadTask weatherLoadTask = (WeatherLoadTask) task4;
                    WeatherRequest weatherRequest = weatherLoadTask.request;
                    String language = weatherRequest.language;
                    LocationInfo homeLandscape = weatherModel.getHomeLandscape();
                    if (homeLandscape != null) {
                        homeId = homeLandscape.getId();
                    }
                    // equalsNullSafe lets a null home id match only a null locationName. The
                    // request's language field must also equal "forecast". Matching tasks are
                    // wrapped in a new NewTaskCommand and sent through updateEvents.
                    if (AppUtilsKt.equalsNullSafe(homeId, weatherRequest.locationName) && language.equals("forecast")) {
                        NewTaskCommand newTaskCommand = new NewTaskCommand(weatherLoadTask);
                        weatherForecast.updateEvents.dispatch(newTaskCommand);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                RsTimer rsTimer = (RsTimer) obj;
                rsTimer.getClass();
                // Every timer event marks the model expired, whatever state the timer is in.
                this.model.setExpired(true);
                return;
            }
        }
    }
}
