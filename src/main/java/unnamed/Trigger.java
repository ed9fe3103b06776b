package unnamed;

/**
 * The current-weather repository's signal listeners, the twin of the forecast's ModelEventHandler
 * (same bodies with "current" for "forecast"): kind 3 listens to the one-second ticker, kind 1 to
 * the static currentChangeSignal, kind 0 to the cache's changeSignal and kind 2 to
 * weatherChangeSignal (see ObservableToggler, which adds and removes them).
 */
public final class Trigger implements EventHandler5 {
    public final int kind;
    public final CurrentWeatherRepository repository;

    public Trigger(CurrentWeatherRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final void onEvent(Object obj) {
        CurrentWeatherRepository repository = this.repository;
        WeatherModel weatherModel = repository.location;
        switch (this.kind) {
            case 0: {
                // A cache change restarts the countdown when it concerns the home's current weather.
                ChangeEvent changeEvent = (ChangeEvent) obj;
                changeEvent.getClass();
                EngineLocator.main().checkThread();
                // A change during an update is dropped rather than queued.
                if (!repository.updating && weatherModel.getHomeNameValue() != null) {
                    String resolveHomeId = weatherModel.resolveHomeId();
                    WeatherRequestCache.startTransientSearch("current", null, new WeatherLambda(changeEvent.value, resolveHomeId, changeEvent, repository, 0));
                }
                return;
            }
            case 1: {
                // A finished load task is forwarded only when it is the home's "current" request.
                EventWrapper eventWrapper = (EventWrapper) obj;
                eventWrapper.getClass();
                EngineLocator.main().checkThread();
                if (!repository.updating && weatherModel.getHomeNameValue() != null) {
                    Task4 task4 = ((NewTaskCommand) eventWrapper).task;
                    task4.getClass();
                    WeatherLoadTask weatherLoadTask = (WeatherLoadTask) task4;
                    WeatherRequest weatherRequest = weatherLoadTask.request;
                    String homeId = null;
                    LocationInfo homeLandscape = weatherModel.getHomeLandscape();
                    if (homeLandscape != null) {
                        homeId = homeLandscape.getId();
                    }
                    if (Checks.equalsNullSafe(homeId, weatherRequest.locationName) && weatherRequest.language.equals("current")) {
                        repository.errorEvents.dispatch(new NewTaskCommand(weatherLoadTask));
                    }
                }
                return;
            }
            case 2: {
                // Reload: without a home location there is nothing to load.
                EngineLocator.main().checkThread();
                if (weatherModel.getHomeNameValue() != null) {
                    // As in the forecast twin's resetState, the shown current weather is cleared
                    // before the new load task starts.
                    repository.observers.reset();
                    repository.buildRecordList(-1L, false, false).start();
                    WeatherRequest weatherRequest = repository.createCurrentRecord();
                    Fetcher fetcher = repository.fetcher;
                    repository.dispatcher.post(() -> {
                        fetcher.updateRequest(weatherRequest);
                        return UnitValue.INSTANCE;
                    });
                }
                return;
            }
            default: {
                // A ticker tick marks the current weather expired and does not reload it here.
                RsTimer rsTimer = (RsTimer) obj;
                rsTimer.getClass();
                repository.setExpired(true);
                return;
            }
        }
    }
}
