/*
 * Keeps the "current" weather state of one WeatherModel and turns it into WeatherRequest objects
 * for a Fetcher and the shared WeatherRequestCache. The constructor links a one-second RsTimer to
 * refreshTrigger, labels the Fetcher from the model's default name and posts a first task to the
 * main engine. Each setter returns early when the value is unchanged and otherwise passes the
 * change on. setLastSync hands a fresh request to the fetcher, setExpired dispatches a CHANGE
 * event, setEnabled and setMetarData post work to the main engine, and applyFetchResult posts to
 * the model's thread controller. Several methods call checkThread first, so they must run on the
 * engine they check.
 */
package unnamed;

public final class CurrentWeatherRepository {

    public final WeatherModel location;
    public HourMinuteFormat pendingRequests;
    public final Signal eventSource;
    public final RsTimer ticker;
    public final Signal errorEvents;
    public LoadTask2 countdown;
    public boolean expired;
    public boolean loaded;
    public long lastSync;
    public String provider;
    public kotlinx.serialization.json.JsonObject metarData;
    public boolean updating;
    public long lastUpdate;
    public final Trigger refreshTrigger;
    public boolean enabled;
    /** Set when the repository loads for a model that is not on screen (the ongoing notification's); plain flag, nothing reads it yet. */
    public boolean backgroundMode;
    public final CallbackScheduler dispatcher;
    public final Trigger retryTrigger;
    public final Trigger pollTrigger;
    public final Trigger cleanupTrigger;
    public final WeatherInfo2 observers;
    // The current weather (observers) under the name its readers use.
    public final WeatherInfo2 weather;
    public String locale;
    public final Fetcher fetcher;

    public CurrentWeatherRepository(WeatherModel location) {
        this.location = location;
        this.eventSource = new Signal(false);
        this.errorEvents = new Signal(false);
        this.observers = new WeatherInfo2();
        this.weather = this.observers;
        // Taken from the model, so setEnabled, setExpired and toString check the model's thread,
        // and applyFetchResult posts its update there.
        this.dispatcher = location.threadController;
        // Period of 1000 ms; only refreshTrigger is attached to its tick signal, at the
        // subscription below.
        this.ticker = new RsTimer(1000L, 1);
        // The four Trigger handlers share this repository and differ only by the kind number given
        // to each.
        this.refreshTrigger = new Trigger(this, 3);
        this.retryTrigger = new Trigger(this, 1);
        this.pollTrigger = new Trigger(this, 0);
        this.cleanupTrigger = new Trigger(this, 2);

        this.ticker.tickSignal.add(this.refreshTrigger);
        this.pendingRequests = new HourMinuteFormat(2);
        this.fetcher = new Fetcher(location);
        Fetcher fetcher = this.fetcher;
        // For a defaultName of "home" the label becomes "current/home".
        fetcher.label = StringConcat.concat2("current/", location.defaultName);

        CallbackScheduler eng = EngineLocator.main();
        // Posted rather than called, so the toggler runs on the main engine after the constructor
        // has finished.
        eng.post(new ObservableToggler(this, 0));
    }

    /**
     * Builds a "current" request for the model's home name that carries this.locale, lastSync as
     * timestamp and model.startName as client item; with no home name it goes to throwIllegalState
     * instead.
     */
    public final WeatherRequest createCurrentRecord() {
        ThreadBoundObject eng = EngineLocator.main();
        eng.checkThread();

        WeatherModel model = this.location;
        String id = model.getHomeNameValue();
        if (id == null) {
            ThrowHelpers.throwIllegalState("locationId is null");
            return null;
        }

        String revision = WeatherRequestCache.debugRequestId;
        WeatherRequest request = WeatherRequestCache.createRequest(id, "current", this.locale);
        request.timestamp = this.lastSync;
        request.clientItem = model.startName;
        return request;
    }

    public final void restartCountdown() {
        ThreadBoundObject eng = EngineLocator.main();
        eng.checkThread();

        // The new countdown is fully set up, then the previous one is cancelled before the field
        // is replaced, so only the newest stays referenced here.
        LoadTask2 countdown = new LoadTask2(this);
        CallbackDispatcher5 delegate = new CallbackDispatcher5(this, 4);
        countdown.setOnFinishCallbackFun(delegate);

        LoadTask2 old = this.countdown;
        if (old != null) {
            old.cancel();
        }
        this.countdown = countdown;
        countdown.start();
    }

    public final CompositeTask buildRecordList(long expireTime, boolean ignoreExpiration, boolean forceUpdate) {
        ThreadBoundObject eng = EngineLocator.main();
        eng.checkThread();

        WeatherRequest request = this.createCurrentRecord();
        // expireTime is stored as expiry, forceUpdate as ignoreServerCache, and ignoreExpiration
        // as the request's forceUpdate flag.
        request.expiry = expireTime;
        request.ignoreServerCache = forceUpdate;
        request.forceUpdate = ignoreExpiration;

        String revision = WeatherRequestCache.debugRequestId;
        String id = request.locationId;
        String units = request.units;

        WeatherLocationLoader helper = this.location.sunMoonHandler;
        boolean retry = helper.dirty;
        // A cached task for the same location id, "current" type and units is reused when found,
        // and then the request built above, with its expiry and flags, is not used. Otherwise a
        // new task wraps that request and copies the handler's dirty flag into retryPending.
        WeatherLoadTask cached = WeatherRequestCache.findCachedRequest(id, "current", units, retry);

        if (cached == null) {
            cached = new WeatherLoadTask(request);
            cached.retryPending = helper.dirty;
        }

        // The single task is returned inside a CompositeTask.
        CompositeTask record = new CompositeTask();
        record.add(cached);
        return record;
    }

    /**
     * Null data clears the handler's provider to null. The change signal fires only when the
     * report differs under equalsNullSafe, but the kind-1 UpdateTask is posted to the dispatcher
     * on every call, changed or not.
     */
    public final void applyFetchResult(WeatherAlertsData data) {
        WeatherLocationLoader helper = this.location.sunMoonHandler;
        WeatherReport provider = null;
        if (data != null) {
            provider = data.report;
        }

        if (!AppUtilsKt.equalsNullSafe(helper.provider, provider)) {
            helper.provider = provider;
            helper.changeSignal.dispatch(provider);
        }

        UpdateTask update = new UpdateTask(this, data, 1);
        this.dispatcher.post(update);
    }

    public final void setEnabled(boolean enable) {
        ThreadBoundObject eng = (ThreadBoundObject) this.dispatcher;
        eng.checkThread();

        // Setting the same value again posts nothing.
        if (this.enabled == enable) return;

        this.enabled = enable;
        Fetcher fetcher = this.fetcher;
        CallbackScheduler exec = EngineLocator.main();

        // Posted to the main engine, not to the dispatcher checked above, so the fetcher learns of
        // the change on a later main-engine turn.
        StateUpdateAction2 update = new StateUpdateAction2(fetcher, enable, 10);
        exec.post(update);
    }

    public final void setMetarData(kotlinx.serialization.json.JsonObject value) {
        // An equal value, including null replacing null, is ignored. Otherwise the JSON is read
        // into WeatherAlertsData tagged with the current landscape id, "current" and "metar", and
        // posted to the main engine as a kind-0 UpdateTask.
        if (AppUtilsKt.equalsNullSafe(this.metarData, value)) return;

        this.metarData = value;

        String id = this.location.requireCurrentLandscape().getId();
        WeatherAlertsData data = new WeatherAlertsData(id, "current", "metar");
        data.readJson(value);

        CallbackScheduler eng = EngineLocator.main();
        eng.post(new UpdateTask(this, data, 0));
    }

    public final void setLastSync(long value) {
        if (this.lastSync == value) return;

        WeatherModel model = this.location;
        String home = model.getHomeNameValue();
        // With no home name the value is dropped and lastSync keeps its old value; this also keeps
        // createCurrentRecord from being reached with a null id.
        if (home == null) return;

        this.lastSync = value;
        WeatherRequest request = this.createCurrentRecord();
        this.fetcher.updateRequest(request);
    }

    public final void setExpired(boolean expire) {
        ThreadBoundObject eng = (ThreadBoundObject) this.dispatcher;
        eng.checkThread();
        if (this.expired == expire) return;

        // Only a real change reaches here, so eventSource listeners get one CHANGE event per flip,
        // with a new empty Object as its data.
        this.expired = expire;
        EventWrapper.Companion.getClass();
        String type = EventWrapper.CHANGE;
        Object obj = new Object();
        Event ev = new Event(type);
        ev.data = obj;
        this.eventSource.dispatch(ev);
    }

    @Override
    public final String toString() {
        // provider is read before the thread check; the result looks like
        // "provider=x\nexpired=false\n" followed by the weather info's own string form.
        String prov = this.provider;
        ThreadBoundObject eng = (ThreadBoundObject) this.dispatcher;
        eng.checkThread();

        WeatherInfo2 info = this.observers;
        boolean exp = this.expired;
        String sep = "\n";
        return "provider=" + prov + sep + "expired=" + exp + sep + info;
    }
}
