package unnamed;

public abstract class LandscapeController2 {
    public final String defaultName;
    public WeatherUpdate pendingChange;
    public final LocationManager2 data;
    public final WeatherLocationLoader sunMoonHandler;
    /** The alert the warning button shows (set by WarningButton.updateLevel). */
    public final AlertController alertController = new AlertController();
    public final LocationEventHandler2 onReady;
    public boolean hasPendingChange;
    public final CallbackScheduler threadController;
    public final String startName;
    public boolean ready;
    public final LazyValue sunMoonDelegate;
    public boolean started;
    public boolean paused;
    public String currentName;
    public String pendingName;
    public float timeOffset;
    public String selectedName;
    public final Signal changeEvents;
    /** The change signal under the name that the forecast panel and the window read (onChange). */
    public final Signal onChange;
    public LocationInfo homeLandscape;
    public String homeName;
    public boolean homeLoaded;
    public LocationInfo currentLandscape;
    public final LocationEventHandler2 onHomeChange;
    public final LocationEventHandler2 onLoadChange;
    public boolean loading;
    public boolean changed;
    // Set once select (DispatchTask case 9) has added onLoadChange to the location manager's
    // change signal, so it is added only once; useGeoLocation is whether that select found the
    // home location by geolocation (with permission).
    public boolean listening;
    public boolean useGeoLocation;

    public LandscapeController2(LocationManager2 data, String name) {
        data.getClass();
        this.data = data;
        this.startName = name;
        this.changeEvents = new Signal(false);
        this.onChange = this.changeEvents;
        this.defaultName = name;
        CallbackScheduler tc = EngineLocator.getThreadController();
        if (tc == null) {
            Checks.fail("threadController is null");
            throw null;
        }
        this.threadController = tc;
        this.sunMoonHandler = new WeatherLocationLoader((WeatherModel) this);
        SwitchSupplier switchSupplier = new SwitchSupplier(18);
        this.sunMoonDelegate = new LazyValue(switchSupplier);
        this.onHomeChange = new LocationEventHandler2(this, 1);
        this.onLoadChange = new LocationEventHandler2(this, 0);
        this.onReady = new LocationEventHandler2(this, 2);
    }

    public static final DelegatedProperty[] delegates = {
            new UnboundPropertyRef(LandscapeController2.class, "sunMoonStateComputer", "getSunMoonStateComputer()Lrs/core/astro/SunMoonStateComputer;")
    };

    public final void clearPendingChange() {
        ((ThreadBoundObject) this.threadController).checkThread();
        WeatherUpdate change = this.pendingChange;
        if (change == null) {
            return;
        }
        String type = EventWrapper.CHANGE;
        Event event = new Event(type);
        event.data = change;
        this.pendingChange = null;
        // The forecast panel reads the change as a LocationDelta: its weather part is weatherFlags.
        // Its readers' fullUpdate is a change of everything: all, or a selection applied in full
        // (ApplySettingsAction's forceUpdate, with the new place's time zone).
        change.weather = change.weatherFlags;
        change.fullUpdate = change.all || change.forceUpdate;
        this.changeEvents.dispatch(event);
    }

    public final void startListening() {
        ((ThreadBoundObject) this.threadController).checkThread();
        this.started = true;
        WeatherLocationLoader handler = this.sunMoonHandler;
        Signal signal = handler.suggestionSignal;
        LocationEventHandler2 eventHandler = this.onReady;
        signal.unsubscribe(eventHandler);
        CurrentWeatherRepository weatherLoader = handler.weatherLoader;
        weatherLoader.errorEvents.unsubscribe(handler.weatherErrorListener);
        weatherLoader.eventSource.unsubscribe(handler.weatherEventListener);
        ((ThreadBoundObject) weatherLoader.dispatcher).checkThread();
        weatherLoader.updating = true;
        RsTimer timer = weatherLoader.ticker;
        timer.stop();
        timer.tickSignal.unsubscribe(weatherLoader.refreshTrigger);
        weatherLoader.fetcher.start();
        EngineLocator.main().post(new ObservableToggler(weatherLoader, 1));
        WeatherForecast forecastLoader = handler.sourceLoader;
        forecastLoader.updateEvents.unsubscribe(handler.forecastUpdateListener);
        forecastLoader.changeEvents.unsubscribe(handler.forecastChangeListener);
        forecastLoader.threadChecker.checkThread();
        forecastLoader.loading = true;
        RsTimer t = forecastLoader.updateTimer;
        t.tickSignal.unsubscribe(forecastLoader.onTimerTick);
        t.stop();
        forecastLoader.getSettings().start();
        EngineLocator.main().post(new SubscriptionToggle(forecastLoader, 1));
        EngineLocator.main().post(new SwitchTask(handler, 1)::invoke);
        EngineLocator.main().post(new DeferredAction5(this, 25));
    }

    public final WeatherUpdate getOrCreatePendingChange() {
        WeatherUpdate change = this.pendingChange;
        if (change != null) {
            return change;
        }
        WeatherUpdate created = new WeatherUpdate();
        this.pendingChange = created;
        return created;
    }

    public final String getSelectedName() {

        ((ThreadBoundObject) this.threadController).checkThread();

        return this.selectedName;
    }

    public final LocationInfo getCurrentLandscape() {
        ((ThreadBoundObject) this.threadController).checkThread();
        return this.currentLandscape;
    }

    public final String getHomeNameValue() {
        EngineLocator.main().checkThread();
        return this.homeName;
    }

    public final LocationInfo getHomeLandscape() {
        EngineLocator.main().checkThread();
        return this.homeLandscape;
    }

    public final String resolveHomeId() {
        EngineLocator.main().checkThread();
        if (this.getHomeLandscape() == null) {
            return this.data.resolveId(this.getHomeNameValue());
        }
        LocationInfo landscape = this.getHomeLandscape();
        if (landscape != null) {
            return landscape.getId();
        }
        return null;
    }

    public final String getCurrentName() {
        ((ThreadBoundObject) this.threadController).checkThread();
        return this.currentName;
    }

    public final SunPositionCalculator getSunMoonStateComputer() {
        LazyValue lazy = this.sunMoonDelegate;
        DelegatedProperty property = delegates[0];
        return (SunPositionCalculator) lazy.getValue();
    }

    public final boolean isHomeLoaded() {
        EngineLocator.main().checkThread();
        return this.homeLoaded;
    }

    public final boolean isSunset(long moment) {
        ((ThreadBoundObject) this.threadController).checkThread();
        LocationInfo currentLandscape = this.getCurrentLandscape();
        if (currentLandscape != null) {
            SkyPosition starCoordinates = currentLandscape.getEarthPosition();
            getSunMoonStateComputer().updateTime(moment);
            ValuePair2 state = getSunMoonStateComputer().computePosition(starCoordinates);
            if (state.sun.elevation < 0.0) {
                return true;
            }
        }
        return false;
    }

    public final boolean isReady() {
        ((ThreadBoundObject) this.threadController).checkThread();
        return this.ready;
    }

    public final LocationInfo requireCurrentLandscape() {
        LocationInfo landscape = this.getCurrentLandscape();
        if (landscape != null) {
            return landscape;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public final LocationInfo requireHomeLandscape() {
        LocationInfo landscape = this.getHomeLandscape();
        if (landscape != null) {
            return landscape;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public final void openLandscape(String name) {
        name.getClass();
        SwitchSupplier supplier = new SwitchSupplier(17);
        this.openLandscapeWith(name, supplier);
    }

    public final void openLandscapeWith(String name, NoArgAction onReady) {
        name.getClass();

        EngineLocator.main().cancelPost(new DispatchTask(this, 9, name, onReady));
    }


    public final boolean isHomeAvailable(String id) {
        EngineLocator.main().checkThread();
        String res = this.data.resolveId(id);
        if (res != null) {
            LocationInfo ld = LocationInfoCache.find(res);
            if (id.equals("#home") && ld != null && ld.isHome()) {
                if (!Checks.equalsNullSafe(AppSettings.showDeviceTimeZoneForHome, Boolean.FALSE)
                        || Checks.equalsNullSafe(AppSettings.showDeviceTimeZoneForHome, Boolean.TRUE)) {
                    return true;
                }
            }
            return false;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return false;
    }

    // The location id that the model was asked for (for example "#home"), its resolved id and
    // the info of the resolved location, as the model's callers name them.
    /**
     * A landscape manager that the screenshot tool may put in place for this location; the tool's
     * reset clears it (getHost() is the location model itself).
     */
    public Object landscapeManager;

    public final LandscapeController2 getHost() {
        return this;
    }

    /** The location's id, read on the main thread and on the model's own (a window's landscape reads it on the GL thread). */
    public final String getId() {
        return this.homeName;
    }

    public final String getLocationId() {
        return this.getId();
    }

    public final String getHomeName() {
        return this.getId();
    }

    public final String getResolvedId() {
        // Off the main thread (a window's location on its GL thread) the id that the selection
        // handed over with the location (ApplySettingsAction); on the main thread resolved there.
        if (!EngineLocator.main().isOnThread()) {
            return this.getCurrentName();
        }
        return this.resolveHomeId();
    }

    /** The id that the location was selected by, as the main thread selects it (DispatchTask 9): the window's organizer and its selectLandscape read it there. */
    public final String getSelectedId() {
        return this.getHomeNameValue();
    }

    public final void setLocationId(String id) {
        this.openLandscape(id);
    }

    public final void load(String id, NoArgAction onReady) {
        this.openLandscapeWith(id, onReady);
    }

    public final LocationInfo getInfo() {
        return this.getCurrentLandscape();
    }

    public final LocationInfo getLocation() {
        // Off the model's own thread (a window's location, read on the main thread) the info that
        // the main thread selected.
        if (!((ThreadBoundObject) this.threadController).isOnThread()) {
            return this.getHomeLandscape();
        }
        return this.getCurrentLandscape();
    }

    public final LocationInfo getLocationInfo() {
        return this.getLocation();
    }

    public final LocationInfo getSelectedLocation() {
        return this.getCurrentLandscape();
    }

    public final LocationInfo requireInfo() {
        return this.requireCurrentLandscape();
    }

    // The location follows the device's position: it stands for home while home is found by
    // geolocation.
    public final boolean isGeo() {
        return LocationManager2.ID_HOME.equals(this.getHomeNameValue()) && this.data.isGeoLocationHome();
    }

    public final void release() {
        this.dispose();
    }

    /**
     * Stops the weather loading of this model and lets go of its listeners.
     */
    public final void dispose() {
        ((ThreadBoundObject) this.threadController).checkThread();
        this.started = false;
        WeatherLocationLoader handler = this.sunMoonHandler;
        handler.suggestionSignal.remove(this.onReady);
        CurrentWeatherRepository weatherLoader = handler.weatherLoader;
        weatherLoader.errorEvents.remove(handler.weatherErrorListener);
        weatherLoader.eventSource.remove(handler.weatherEventListener);
        weatherLoader.ticker.stop();
        weatherLoader.ticker.tickSignal.remove(weatherLoader.refreshTrigger);
        WeatherForecast forecastLoader = handler.sourceLoader;
        forecastLoader.updateEvents.remove(handler.forecastUpdateListener);
        forecastLoader.changeEvents.remove(handler.forecastChangeListener);
        forecastLoader.updateTimer.stop();
        forecastLoader.updateTimer.tickSignal.remove(forecastLoader.onTimerTick);
        LocationInfo home = this.homeLandscape;
        if (home != null && home.changeBus != null) {
            home.changeBus.remove(this.onHomeChange);
        }
        // The handler that select added to the location manager's change signal goes with it.
        this.data.changeSignal.remove(this.onLoadChange);
        this.listening = false;
    }

    /** Marks every part of the model changed; the listeners hear it at the next validate. */
    public final void invalidate() {
        getOrCreatePendingChange().all = true;
    }

    /** Sends the pending change to the listeners now (clearPendingChange). */
    public final void validate() {
        clearPendingChange();
    }
}
