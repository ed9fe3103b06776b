package unnamed;

/**
 * The model of a moment at a location: the location's weather model, the moment (time), the
 * weather at that moment, the day (season, rise and set, ranges) and the sun and moon. A part that
 * changes marks the delta; validate() then brings the parts up to date on the model's thread and
 * sends the delta on onChange. Every such model is made as a LiveMomentModel; the other names
 * below are the names that its callers use for the same parts.
 */
public abstract class LandscapeInfoHolder {
    public final String uin;
    public final ThreadBoundObject thread;

    public final WeatherModel location;
    public final WeatherModel weatherModel;
    public final WeatherModel model;
    public final WeatherModel locationManager;
    public final WeatherModel locationSource;
    /** The weather model as the one that updates the weather (requestUpdate). */
    public final WeatherModel updater;
    public final LandscapeController2 controller;
    public final LandscapeController2 landscape;
    public final LandscapeController2 landscapeController;

    public final TimeState moment;
    public final TimeState time;
    public final TimeState timeState;
    public final TimeState timeSource;
    public final TimeState momentModel;
    public final TimeState locationModel;
    public final TimeState dateState;

    public final WeatherInfo2 weather;
    public final WeatherInfo2 weatherInfo;
    public final WeatherInfo2 currentWeather;
    public final WeatherInfo2 current;

    public final MomentWeatherController weatherController;
    public final MomentWeatherController weatherState;
    public final MomentWeatherController weatherPart;

    public final MomentWeather day;
    public final MomentWeather season;
    public final MomentWeather dayPart;
    public final MomentWeather rangeCache;

    public final SunMoonController astro;
    public final SunMoonController sunMoon;
    public final SunMoonController sunMoonController;
    public final SunMoonController astronomy;
    public final SunMoonController astroModel;
    public final SunMoonController sun;
    public final SunMoonController locationPart;

    public final Signal onChange = new Signal(false);
    public final Signal notifier = onChange;
    public final Signal signal = onChange;
    public final Signal listeners = onChange;
    public final Signal momentChange = onChange;
    public final Signal changeDispatcher = onChange;
    public final Signal changeSignal = onChange;
    public final Signal changes = onChange;
    public final Signal momentSignal = onChange;

    // What changed since the last validate(); null when nothing did.
    public ShowFlags delta;
    public boolean active;
    public boolean disposed;
    private final DispatchedTask validator;
    // A change of the location or of the moment makes every part stale.
    private final NoArgAction changeListener = () -> {
        this.invalidate();
        return Unit.INSTANCE;
    };
    // A location's full or time change puts the moment in the location's time zone.
    private final TaskEventHandler locationListener = new TaskEventHandler(this, 0);

    public LandscapeInfoHolder(LandscapeController2 location, String name) {
        this.uin = name;
        // The location's thread: the main thread's, or the GL thread's for a window's location.
        this.thread = (ThreadBoundObject) location.threadController;
        WeatherModel weatherModel = (WeatherModel) location;
        this.location = weatherModel;
        this.weatherModel = weatherModel;
        this.model = weatherModel;
        this.locationManager = weatherModel;
        this.locationSource = weatherModel;
        this.updater = weatherModel;
        this.controller = weatherModel;
        this.landscape = weatherModel;
        this.landscapeController = weatherModel;

        TimeState moment = new TimeState();
        this.moment = moment;
        this.time = moment;
        this.timeState = moment;
        this.timeSource = moment;
        this.momentModel = moment;
        this.locationModel = moment;
        this.dateState = moment;

        WeatherInfo2 weather = new WeatherInfo2();
        this.weather = weather;
        this.weatherInfo = weather;
        this.currentWeather = weather;
        this.current = weather;

        MomentWeatherController weatherController = new MomentWeatherController((LiveMomentModel) this, weather);
        this.weatherController = weatherController;
        this.weatherState = weatherController;
        this.weatherPart = weatherController;

        MomentWeather day = new MomentWeather(this);
        this.day = day;
        this.season = day;
        this.dayPart = day;
        this.rangeCache = day;

        SunMoonController astro = new SunMoonController(this);
        this.astro = astro;
        this.sunMoon = astro;
        this.sunMoonController = astro;
        this.astronomy = astro;
        this.astroModel = astro;
        this.sun = astro;
        this.locationPart = astro;

        this.validator = new DispatchedTask(new MethodCallback(0, this, LiveMomentModel.class, "validate", "validate()V", 0, 0), "MomentModel.validate()", this.thread);
    }

    /**
     * The changes not yet sent; asking for them schedules a validate() on the model's thread.
     */
    public final ShowFlags getChangeFlags() {
        this.thread.checkThread();
        ShowFlags flags = this.delta;
        if (flags == null) {
            flags = new ShowFlags();
            this.delta = flags;
        }
        if (this.updateLocks == 0) this.validator.postUpdate();
        return flags;
    }

    // While updates are locked, the changes gather in delta and no validate() is scheduled (as
    // TimeState holds its change between beginChange and endChange); undoing the last lock
    // schedules the validate() for what gathered meanwhile.
    private int updateLocks;

    public final void lockUpdates() {
        this.updateLocks++;
    }

    public final void unlockUpdates() {
        if (this.updateLocks == 0) {
            return;
        }
        this.updateLocks--;
        if (this.updateLocks == 0 && this.delta != null) {
            this.validator.postUpdate();
        }
    }

    public final MomentUpdateInfo info = new MomentUpdateInfo();

    public final MomentUpdateInfo getInfo() {
        return this.info;
    }

    public final ShowFlags getDelta() {
        return this.getChangeFlags();
    }

    /**
     * Marks every part stale.
     */
    public final void invalidate() {
        this.sunMoon.reset();
        this.day.reset();
        this.weatherController.invalidate();
        this.getChangeFlags().all = true;
    }

    public final void refresh() {
        this.invalidate();
    }

    public final void updateState() {
        this.invalidate();
    }

    public final void reset() {
        this.invalidate();
    }

    /**
     * Brings the parts up to date now and sends the pending changes.
     */
    public final void validate() {
        this.validator.flush();
    }

    public final void apply() {
        this.validate();
    }

    public final void commit() {
        this.validate();
    }

    public final void update() {
        this.validate();
    }

    public final void notifyListeners() {
        this.validate();
    }

    /**
     * Starts following the location and the moment.
     */
    public final void init() {
        this.setActive(true);
    }

    public final void setActive(boolean value) {
        if (this.active == value) {
            return;
        }
        this.active = value;
        this.weatherController.setListening(value);
        this.sunMoon.setActive(value);
        // The day part follows too: enabling it takes the moment's date and watches for a new day.
        this.day.enabledValue.setValue(MomentWeather.propertyDelegates[0], Boolean.valueOf(value));
        if (value) {
            // A location that loaded before the start sends no change: the moment takes its time
            // zone now, as locationListener does on a change.
            if (this.model.getCurrentLandscape() != null) {
                this.moment.paused = this.model.paused;
                this.moment.setTimeOffset(this.model.timeOffset);
            }
            this.location.changeEvents.add(this.locationListener);
            this.location.changeEvents.add(this.changeListener);
            this.moment.onChange.add(this.changeListener);
            this.invalidate();
        } else {
            this.location.changeEvents.remove(this.locationListener);
            this.location.changeEvents.remove(this.changeListener);
            this.moment.onChange.remove(this.changeListener);
        }
    }

    // While running, a live moment follows the clock.
    public final void setRunning(boolean value) {
        this.moment.playing = value;
        this.sunMoon.updateAnimator();
    }

    public final void dispose() {
        if (this.disposed) {
            return;
        }
        this.setActive(false);
        this.disposed = true;
        this.weatherController.isDisposed = true;
        this.day.disposed = true;
        this.validator.postStop();
    }

    public final void release() {
        this.dispose();
    }

    /** Set by a host that shows the landscape at a large size (its street ghosts then at double scale); nothing in the tree sets it yet. */
    public boolean largeMode;

    public final boolean isLargeMode() {
        return this.largeMode;
    }

    public final boolean isLive() {
        return this.moment.live;
    }

    public final TimeState getMoment() {
        return this.moment;
    }

    public final long getTime() {
        return this.moment.getGmt();
    }

    public final void setTime(long gmt) {
        this.moment.setGmt(gmt);
        this.moment.apply();
    }

    public final void setDate(long date) {
        this.moment.setDate(date);
    }

    // Night at the location: the sun is below the horizon at the moment.
    public final boolean isNight() {
        return this.location.isSunset(this.moment.getGmt());
    }

    public final boolean getIconVariant() {
        return this.isNight();
    }
}
