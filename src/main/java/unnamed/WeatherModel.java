package unnamed;

/**
 * The weather model of one location: the location model (LandscapeController2, its base) as the
 * callers that name it WeatherModel use it. Every location model is made as a WeatherModel.
 */
public final class WeatherModel extends LandscapeController2 {
    public final ThreadBoundObject thread = (ThreadBoundObject) threadController;
    public final ThreadBoundObject threadBinding = thread;
    public final WeatherLocationLoader loader = sunMoonHandler;
    // The location's weather (current and forecast).
    public final WeatherLocationLoader weather = sunMoonHandler;
    // Its location and weather parts (Scene: a widget's model).
    public final ModelComponents components = new ModelComponents(this);
    // The weather that the user reported for this location takes the place of the current weather.
    public boolean userWeatherEnabled;
    // Whether the location's weather is in use: nowcasting is applied only to an enabled model
    // (InspectorTaskLambda). Nothing in the tree turns it off.
    public boolean enabled = true;
    // A season that replaces the one the location's date gives, while enabled.
    public String seasonOverride;
    public boolean seasonOverrideEnabled;
    // The model's options: wallpaper use, and the signal that reports their changes.
    public final WeatherModelOptions options = new WeatherModelOptions();

    // The scene's weather state, which YoWindowApp.atomicSelectLocation resets before a location
    // switch: the weather shown, the request in flight and the one waiting behind it, the loaded
    // flag, the last error, and what the next update() asks for. The update listener waits on the
    // weather source (the loader's change signal) while a request runs.
    public final WeatherSource weatherSource = new WeatherSource(loader);
    public final UpdateListener updateListener = new UpdateListener(this);
    public WeatherInfo2 currentWeather;
    public WeatherForecast forecastWeather;
    public Object request;
    public Object pendingRequest;
    public boolean loaded;
    public Object error;
    public final WeatherRequestState requestState = new WeatherRequestState();

    public final Object getRequest() {
        return this.request;
    }

    public final WeatherRequestState getRequestState() {
        return this.requestState;
    }

    /**
     * Starts the loads that requestState asks for (the current weather, the forecast, as the
     * loader's refresh starts them) and waits for the weather source's update.
     */
    public final void update() {
        WeatherRequestState state = this.requestState;
        if (!state.needsCurrent && !state.needsForecast) {
            return;
        }
        if (!this.weatherSource.onUpdate.hasListener(this.updateListener)) {
            this.weatherSource.onUpdate.add(this.updateListener);
        }
        this.loading = true;
        this.error = null;
        // The loaders make and start their tasks on the main thread (buildRecordList and
        // createLoadTasks check it); a scene's model lives on its GL thread.
        boolean needsCurrent = state.needsCurrent;
        boolean needsForecast = state.needsForecast;
        EngineLocator.main().post(() -> {
            if (needsCurrent) {
                Task4 currentTask = this.loader.weatherLoader.buildRecordList(0L, false, false);
                this.request = currentTask;
                currentTask.start();
            }
            if (needsForecast) {
                Task4 forecastTask = this.loader.sourceLoader.createLoadTasks(0L, false, false);
                this.request = forecastTask;
                forecastTask.start();
            }
            return UnitValue.INSTANCE;
        });
    }

    /**
     * Asks for the current weather and the forecast again, as the window does before a location
     * switch (the live wallpaper calls it after its location selection finished).
     */
    public final void requestUpdate() {
        this.requestState.needsCurrent = true;
        this.requestState.needsForecast = true;
        update();
    }

    /** The current location, as ContentModeTracker reads it; null while none is open. */
    public final Resolver getValue() {
        LocationInfo info = getCurrentLandscape();
        return info == null ? null : new Resolver(info);
    }

    public WeatherModel(LocationManager2 locationManager, String name) {
        super(locationManager, name);
    }
}
