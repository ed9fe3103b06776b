package unnamed;

public final class WeatherLocationLoader {

    public final WeatherModel owner;
    public final CurrentWeatherRepository weatherLoader;
    public final WeatherForecast sourceLoader;
    // The location's current weather and forecast under the names their readers use.
    public final CurrentWeatherRepository current;
    public final WeatherForecast forecast;
    public CompositeTask loadTask;
    public WeatherReport provider;
    public WeatherFlags weatherFlags;

    public final Signal suggestionSignal = new Signal(false);
    /** The sun-and-moon computation of the location (its current state; none yet). */
    public final SunMoonComputer computer = new SunMoonComputer();

    public final Signal loadSignal = new Signal(false);

    public boolean dirty;

    /** Set when the loader feeds a model that is not on screen (the ongoing notification's); plain flag, nothing reads it yet. */
    public boolean backgroundMode;

    public final Signal changeSignal = new Signal(false);

    /** The alert report's change signal: CurrentWeatherRepository.applyFetchResult dispatches the
     * new report on it. */
    public final Signal onAlertReportChange = changeSignal;

    public final SettingsListener weatherErrorListener;
    public final SettingsListener weatherEventListener;
    public final SettingsListener forecastUpdateListener;
    public final SettingsListener forecastChangeListener;

    /**
     * Listener case ids are not in subscription order: errors use 1 and events 0; forecast updates
     * use 3 and changes 2.
     */
    public WeatherLocationLoader(WeatherModel weatherModel) {
        this.owner = weatherModel;
        this.weatherLoader = new CurrentWeatherRepository(weatherModel);
        this.sourceLoader = new WeatherForecast(weatherModel);
        this.current = this.weatherLoader;
        this.forecast = this.sourceLoader;
        this.weatherErrorListener = new SettingsListener(this, 1);
        this.weatherEventListener = new SettingsListener(this, 0);
        this.forecastUpdateListener = new SettingsListener(this, 3);
        this.forecastChangeListener = new SettingsListener(this, 2);
        this.weatherLoader.errorEvents.subscribe(this.weatherErrorListener);
        this.weatherLoader.eventSource.subscribe(this.weatherEventListener);
        this.sourceLoader.updateEvents.subscribe(this.forecastUpdateListener);
        this.sourceLoader.changeEvents.subscribe(this.forecastChangeListener);
    }

    // Whether the weather of the location is updated (its current and forecast fetchers).
    public final ObservableValue2<Boolean> enabledFlag = new ObservableValue2<>(true);

    public final ObservableValue2<Boolean> getFlag() {
        return enabledFlag;
    }

    public final void setEnabled(boolean enabled) {
        enabledFlag.setValue(enabled);
        // The current weather and the forecast switch their fetchers, which live on the main
        // thread, from the location's own thread (a window's location lives on its GL thread).
        current.setEnabled(enabled);
        forecast.setActive(enabled);
    }

    public final void notifyChange() {
        ((ThreadBoundObject) this.owner.threadController).checkThread();
        // Pending flags are sent once and cleared, so a second call with nothing new does nothing.
        WeatherFlags flags = this.weatherFlags;
        if (flags == null) {
            return;
        }
        EventWrapper.Companion.getClass();
        String type = EventWrapper.CHANGE;
        Event changeEvent = new Event(type);
        changeEvent.data = flags;
        this.weatherFlags = null;
        this.suggestionSignal.dispatch(changeEvent);
    }

    /**
     * Tasks join one shared loader task; once it finishes, later tasks are dropped, and while it
     * runs they are only added.
     */
    public final void loadInfo(Task4 animationTask) {
        animationTask.getClass();
        EngineLocator.main().checkThread();
        CompositeTask task2 = this.loadTask;
        if (task2 == null) {
            task2 = new CompositeTask();
            task2.setLabel("Location Weather load");
            task2.setName(task2.getLabel());
            this.loadTask = task2;
        }
        if (task2.isFinished()) {
            return;
        }
        task2.add(animationTask, true, null);
        if (task2.isRunning()) {
            return;
        }
        // Start and finish handlers are attached only when the shared task is first started, so
        // they are not added twice.
        SwitchLambda switchLambda = new SwitchLambda(6, task2, this);
        EventHandler3 handler = new EventHandler3(task2, 3, switchLambda, this);
        Signal onStartSignal = task2.onStartSignal;
        onStartSignal.getClass();
        onStartSignal.add(switchLambda);
        task2.onFinishSignal.addOnce(handler);
        task2.start();
    }

    /** PROGRESS while the current weather is being fetched, else DEFAULT. */
    public final LoadState getState() {
        return current.fetcher.isRunning() ? LoadState.PROGRESS : LoadState.DEFAULT;
    }

    /** A user's reload: current weather and forecast, ignoring expiry and forced. */
    public final void reload() {
        refresh(true, true);
    }

    public final void refresh(boolean z, boolean z2) {
        EngineLocator.main().checkThread();
        // Current weather and forecast loads start independently with zero delay and the same two
        // flags.
        Task4 animationTaskBuildRecordList = this.weatherLoader.buildRecordList(0L, z, z2);
        animationTaskBuildRecordList.start();
        Task4 animationTaskCreateLoadTasks = this.sourceLoader.createLoadTasks(0L, z, z2);
        animationTaskCreateLoadTasks.start();
    }
}
