/*
 * Tracks a rotating random landscape: the id shown now, whether it has been seen, the downloaded
 * next id, a switch counter, the local time of the next switch, a per-day download count and a
 * history of up to seven past ids. Each of the six delegated values has a change callback that
 * invalidates the manager once readJson has set initialised, and readJson and writeJson move the
 * state to and from the manager's options json. A current id must exist, from readJson or
 * afterYoModelLoaded, before getCurrentId is used. seeCurrent marks the current landscape seen and
 * fixes a switch time, onNextReady stores a downloaded next id, and updateSwitch either switches
 * at once or arms the timer. switchLandscape promotes next to current, fires onSwitch and starts
 * the next manifest download.
 */
package yo.lib.mp.model.landscape;

import unnamed.CrashlyticsReporter;

import unnamed.EngineLocator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import rs.core.MpLogger;
import rs.core.MpLoggerKt;

import unnamed.ActionDispatcher;
import unnamed.ControllerCallback;
import unnamed.CrashReporter;
import unnamed.DebugLog;
import unnamed.DelegatedProperty;
import unnamed.DispatchingLambda2;
import rs.core.event.EventHandler;
import unnamed.JsonUtils;
import unnamed.ObservableDelegate;
import unnamed.PropertyRef;
import unnamed.RandomGenerator;
import unnamed.ReadWriteDelegate;
import unnamed.RsTimer;
import unnamed.StoreFeatures;
import unnamed.ThreadBoundObject;
import unnamed.ThrowHelpers;
import unnamed.Clock2;
import unnamed.UnitCallbackAdapter;
import unnamed.UnitValue;

import yo.lib.mp.model.LandscapeManager;

public class RandomLandscapeController {
    /**
     * Property descriptors handed to each delegate's setValue; the setters index this array, so
     * its order must match: 0 _currentId, 1 counter, 2 currentSeen, 3 nextId, 4 switchLocalTime, 5
     * todayLandscapeDownloadCount.
     */
    static final DelegatedProperty[] $$delegatedProperties = {
            new PropertyRef(RandomLandscapeController.class, "_currentId", "get_currentId()Ljava/lang/String;", 0),
            new PropertyRef(RandomLandscapeController.class, "counter", "getCounter()J", 0),
            new PropertyRef(RandomLandscapeController.class, "currentSeen", "getCurrentSeen()Z", 0),
            new PropertyRef(RandomLandscapeController.class, "nextId", "getNextId()Ljava/lang/String;", 0),
            new PropertyRef(RandomLandscapeController.class, "switchLocalTime", "getSwitchLocalTime()J", 0),
            new PropertyRef(RandomLandscapeController.class, "todayLandscapeDownloadCount",
                    "getTodayLandscapeDownloadCount()J", 0)};

    /**
     * Locale-based id built in afterYoModelLoaded; writeJson skips the current block while the
     * current id equals it.
     */
    private String defaultCurrentId;
    /**
     * False until readJson has restored current and next; while false the change callbacks skip
     * manager.invalidate().
     */
    private boolean initialised;
    /**
     * GMT time of the next manifest download, set on each timer tick and turned into a delay by
     * computeNextLoadDelayMs.
     */
    private long nextLoadGmt;
    private LandscapeManager manager;
    /**
     * Fired after each switch, once the new state has been set and applied.
     */
    public final ActionDispatcher onSwitch;
    /**
     * Armed by scheduleSwitch with the time left until the switch; its ticks reach onTickSwitch
     * once start has attached it.
     */
    private final RsTimer switchTimer;
    /**
     * Switch period: a day normally, one minute when rd is set; switch times are rounded to
     * multiples of it.
     */
    private long landscapeSwitchDelayMs;
    /**
     * Previous ids, oldest first, at most seven entries and without duplicates.
     */
    private final ArrayList<String> historyList;
    private final ReadWriteDelegate _currentId$delegate;
    private final ReadWriteDelegate counter$delegate;
    private final ReadWriteDelegate currentSeen$delegate;
    private final ReadWriteDelegate nextId$delegate;
    private final ReadWriteDelegate switchLocalTime$delegate;
    private final ReadWriteDelegate todayLandscapeDownloadCount$delegate;
    private final EventHandler onTickSwitch;

    public RandomLandscapeController(LandscapeManager manager) {
        this.manager = manager;
        onSwitch = new ActionDispatcher(false);
        switchTimer = new RsTimer(86400000L, 1);
        landscapeSwitchDelayMs = 86400000L;
        historyList = new ArrayList<>(7);
        _currentId$delegate = new ObservableDelegate(12, null,
                new UnitCallbackAdapter(0, new ControllerCallback(this, 0)));
        Long zero = 0L;
        counter$delegate = new ObservableDelegate(12, zero,
                new UnitCallbackAdapter(0, new ControllerCallback(this, 1)));
        currentSeen$delegate = new ObservableDelegate(12, Boolean.FALSE,
                new UnitCallbackAdapter(0, new ControllerCallback(this, 2)));
        nextId$delegate = new ObservableDelegate(12, null,
                new UnitCallbackAdapter(0, new ControllerCallback(this, 3)));
        switchLocalTime$delegate = new ObservableDelegate(12, zero, new DispatchingLambda2(this, 15));
        todayLandscapeDownloadCount$delegate = new ObservableDelegate(12, zero,
                new UnitCallbackAdapter(0, new ControllerCallback(this, 4)));
        if (MpLogger.INSTANCE.getRd()) {
            landscapeSwitchDelayMs = 60000L;
        }
        onTickSwitch = new EventHandler() {
            public void onEvent(RsTimer timer) {
                MpLoggerKt.p("RandomLandscapeController.onTickSwitch()");
                // Without a downloaded next landscape there is nothing to switch to, so the tick
                // is ignored.
                if (getNextId() == null) {
                    MpLoggerKt.p("RandomLandscapeController, nextId is null, skipped");
                    return;
                }
                // Spread for the next download: with rd, 60000 / 12 = 5000 ms; otherwise 7200000
                // ms (two hours). A random factor of 0.25 outside rd gives 1800000 ms.
                float delayMs = MpLogger.INSTANCE.getRd() ? landscapeSwitchDelayMs / 12L : 7200000L;
                long nextLoadDelayMs = (long) (RandomGenerator.Default.nextFloat() * delayMs);
                MpLoggerKt.p("RandomLandscapeController.onTickSwitch(), nextLoadDelayMs=" + nextLoadDelayMs);
                // Stored before switching because switchLandscape reads it through
                // computeNextLoadDelayMs to time the next download.
                nextLoadGmt = Clock2.getCurrentTime() + nextLoadDelayMs;
                switchLandscape();
            }

            @Override
            public void onEvent(Object event) {
                onEvent((RsTimer) event);
            }
        };
    }

    /**
     * Each change callback below only invalidates the manager, and only once readJson has set
     * initialised.
     */
    private static final UnitValue _currentId_delegate$lambda$0(RandomLandscapeController controller, String value) {
        if (controller.initialised) {
            controller.manager.invalidate();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue counter_delegate$lambda$0(RandomLandscapeController controller, long value) {
        if (controller.initialised) {
            controller.manager.invalidate();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue currentSeen_delegate$lambda$0(RandomLandscapeController controller, boolean value) {
        if (controller.initialised) {
            controller.manager.invalidate();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue nextId_delegate$lambda$0(RandomLandscapeController controller, String value) {
        if (controller.initialised) {
            controller.manager.invalidate();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The count reset goes through its setter, so when initialised it triggers an invalidate of
     * its own besides the one below.
     */
    private static final UnitValue switchLocalTime_delegate$lambda$0(RandomLandscapeController controller,
            long oldValue, long newValue) {
        // A new day resets the daily download counter
        if (Clock2.getDayNumber(oldValue) != Clock2.getDayNumber(newValue)) {
            controller.setTodayLandscapeDownloadCount(0L);
        }
        if (controller.initialised) {
            controller.manager.invalidate();
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue todayLandscapeDownloadCount_delegate$lambda$0(RandomLandscapeController controller,
            long value) {
        if (controller.initialised) {
            controller.manager.invalidate();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Static entry points that forward to the change callbacks above.
     */
    public static UnitValue onSwitchLocalTimeChanged(RandomLandscapeController controller, long oldValue,
            long newValue) {
        return switchLocalTime_delegate$lambda$0(controller, oldValue, newValue);
    }

    public static UnitValue onNextIdChanged(RandomLandscapeController controller, String value) {
        return nextId_delegate$lambda$0(controller, value);
    }

    public static UnitValue onTodayLandscapeDownloadCountChanged(RandomLandscapeController controller, long value) {
        return todayLandscapeDownloadCount_delegate$lambda$0(controller, value);
    }

    public static UnitValue onCurrentSeenChanged(RandomLandscapeController controller, boolean value) {
        return currentSeen_delegate$lambda$0(controller, value);
    }

    public static UnitValue onCounterChanged(RandomLandscapeController controller, long value) {
        return counter_delegate$lambda$0(controller, value);
    }

    public static UnitValue onCurrentIdChanged(RandomLandscapeController controller, String value) {
        return _currentId_delegate$lambda$0(controller, value);
    }

    private final String get_currentId() {
        return (String) ((ObservableDelegate) _currentId$delegate).value;
    }

    /**
     * Values go through setValue with their descriptor so the change callback runs; primitives are
     * boxed because the delegate holds objects.
     */
    private final void set_currentId(String value) {
        ((ObservableDelegate) _currentId$delegate).setValue($$delegatedProperties[0], value);
    }

    /**
     * Fails with an illegal-state error through ThrowHelpers when neither readJson nor
     * afterYoModelLoaded has set an id.
     */
    public final String getCurrentId() {
        String id = get_currentId();
        if (id != null) {
            return id;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
        return null;
    }

    public final void setCurrentId(String value) {
        set_currentId(value);
    }

    public final long getCounter() {
        return ((Number) ((ObservableDelegate) counter$delegate).value).longValue();
    }

    public final void setCounter(long value) {
        Long boxed = value;
        ((ObservableDelegate) counter$delegate).setValue($$delegatedProperties[1], boxed);
    }

    private final boolean getCurrentSeen() {
        return (Boolean) ((ObservableDelegate) currentSeen$delegate).value;
    }

    private final void setCurrentSeen(boolean value) {
        Boolean boxed = value;
        ((ObservableDelegate) currentSeen$delegate).setValue($$delegatedProperties[2], boxed);
    }

    public final String getNextId() {
        return (String) ((ObservableDelegate) nextId$delegate).value;
    }

    public final void setNextId(String value) {
        ((ObservableDelegate) nextId$delegate).setValue($$delegatedProperties[3], value);
    }

    private final long getSwitchLocalTime() {
        return ((Number) ((ObservableDelegate) switchLocalTime$delegate).value).longValue();
    }

    private final void setSwitchLocalTime(long value) {
        Long boxed = value;
        ((ObservableDelegate) switchLocalTime$delegate).setValue($$delegatedProperties[4], boxed);
    }

    private final long getTodayLandscapeDownloadCount() {
        return ((Number) ((ObservableDelegate) todayLandscapeDownloadCount$delegate).value).longValue();
    }

    private final void setTodayLandscapeDownloadCount(long value) {
        Long boxed = value;
        ((ObservableDelegate) todayLandscapeDownloadCount$delegate).setValue($$delegatedProperties[5], boxed);
    }

    public final ArrayList<String> getHistoryList() {
        return historyList;
    }

    /**
     * Reads the persisted state from the options json.
     */
    private final void readJson(JsonObject obj) {
        // A missing current block leaves the existing current id untouched; a current block
        // without an id string fails.
        JsonObject current = JsonUtils.getJsonObject(obj, "current");
        if (current != null) {
            String value = JsonUtils.getJsonString(current, "id");
            if (value == null) {
                ThrowHelpers.throwIllegalState("current id is null");
                return;
            }
            setCurrentId(value);
            setCurrentSeen(JsonUtils.getJsonBoolean(current, "seen", false));
        }
        // Cleared first so an absent next block leaves nextId null rather than a stale value.
        setNextId(null);
        JsonObject nextObj = JsonUtils.getJsonObject(obj, "next");
        if (nextObj != null) {
            setNextId(JsonUtils.getJsonString(nextObj, "id"));
        }
        // Set here, after current and next are restored, so the setters below already invalidate
        // the manager.
        initialised = true;
        setCounter(JsonUtils.getJsonLong(obj, "counter", 0L));
        // Setting switchLocalTime can reset the daily count when the day changes; the count is
        // read afterwards, so the stored value wins.
        setSwitchLocalTime(Clock2.parseDateTime(JsonUtils.getJsonString(obj, "switchLocalTime")));
        setTodayLandscapeDownloadCount(JsonUtils.getJsonLong(obj, "todayLandscapeDownloadCount", 0L));
        readHistory(obj);
    }

    /**
     * Schedules switch to the next landscape.
     */
    private final void scheduleSwitch(long delayMs) {
        // updateSwitch checks currentSeen before calling, so this only trips on other callers.
        if (!getCurrentSeen()) {
            ThrowHelpers.throwIllegalState("current is not seen yet");
            return;
        }
        MpLoggerKt.p("RandomLandscapeController scheduleSwitch(), delay.sec=" + delayMs / 1000.0F);
        // The delay is set before restarting so the restarted timer uses it.
        switchTimer.setDelay(delayMs);
        switchTimer.restart();
    }

    private final void updateSwitch() {
        MpLoggerKt.p("RandomLandscapeController.updateSwitch(), switchLocalTime="
                + Clock2.formatTime(getSwitchLocalTime()) + ", currentSeen=" + getCurrentSeen() + ", nextId="
                + getNextId());
        // Switching needs the current landscape to have been seen and a next one to be ready.
        if (!getCurrentSeen() || getNextId() == null) {
            return;
        }
        // No switch time recorded, so switch immediately.
        if (Clock2.isNullTime(getSwitchLocalTime())) {
            MpLoggerKt.p("RandomLandscapeController.updateLandscape() before switchLandscape(), because switchLocalTime is NaN");
            switchLandscape();
            return;
        }
        long now = Clock2.getCurrentLocalTime();
        long delta = getSwitchLocalTime() - now;
        // Switch time reached or passed: a switch at 08:00 with now at 08:05 gives delta -300000.
        if (delta <= 0L) {
            MpLoggerKt.p("RandomLandscapeController.updateLandscape() before switchLandscape(), because delta is negative, delta="
                    + delta);
            switchLandscape();
            return;
        }
        // Caps the wait at one day, so a delta of 30 hours arms the timer for 24 hours.
        if (delta > 86400000L) {
            MpLoggerKt.severe("delta is longer than 24 hours, rescheduled");
            delta = 86400000L;
        }
        scheduleSwitch(delta);
    }

    /**
     * Rebuilds historyList from the json array; entries without an id string are skipped.
     */
    private final void readHistory(JsonObject obj) {
        historyList.clear();
        JsonArray array = JsonUtils.getJsonArray(obj, "history");
        if (array != null) {
            int n = array.size();
            for (int i = 0; i < n; i++) {
                String id = JsonUtils.getJsonString(array.get(i), "id");
                if (id != null) {
                    historyList.add(id);
                }
            }
        }
    }

    /**
     * Receives the id of a freshly downloaded landscape to switch to later.
     */
    public final void onNextReady(String landscapeId) {
        MpLoggerKt.p("RandomLandscapeController.onNextReady(), landscapeId=".concat(landscapeId));
        setNextId(landscapeId);
        setTodayLandscapeDownloadCount(getTodayLandscapeDownloadCount() + 1L);
        // Outside rd, the third or later download within one day is reported as a non-fatal
        // exception with the count attached; the download is still kept.
        if (!MpLogger.INSTANCE.getRd() && getTodayLandscapeDownloadCount() > 2L) {
            CrashlyticsReporter.setCustomKey("todayLandscapeDownloadCount", getTodayLandscapeDownloadCount());
            CrashlyticsReporter.logException(new IllegalStateException("Too many landscape downloads today"));
        }
        manager.apply();
        // May switch right away if the switch time has already passed.
        updateSwitch();
    }

    /**
     * Returns the current landscape id and marks the current landscape as seen.
     */
    public final String seeCurrent() {
        // Must run on the main engine thread.
        EngineLocator.main().checkThread();
        MpLoggerKt.p("RandomLandscapeController.seeCurrent(), currentId=" + getCurrentId() + ", wasSeen="
                + getCurrentSeen() + ", rd=" + MpLogger.INSTANCE.getRd());
        // No next landscape yet, so a download is started; the delay is what remains until
        // nextLoadGmt, or 0.
        if (getNextId() == null) {
            long nextLoadDelayMs = computeNextLoadDelayMs();
            MpLoggerKt.p("RandomLandscapeController.seeCurrent() before scheduleNextDownloadWorker() because nextId is null, nextLoadDelaySec="
                    + nextLoadDelayMs / 1000.0F);
            doScheduleNextDownload(nextLoadDelayMs);
        }
        // Only the first call after a switch marks it seen and fills an unset switch time; later
        // calls change neither.
        if (!getCurrentSeen()) {
            setCurrentSeen(true);
            if (Clock2.isNullTime(getSwitchLocalTime())) {
                setSwitchLocalTime(findNextSwitchLocalTime());
            }
        }
        manager.apply();
        // updateSwitch can switch at once when the switch time has passed; the id returned is then
        // the new current one, with currentSeen back to false.
        updateSwitch();
        return getCurrentId();
    }

    /**
     * Checks whether the switch time has already passed.
     */
    public final boolean isCurrentExpired() {
        // True only when the switch time is strictly in the past; an equal time counts as not
        // expired.
        long localTime = Clock2.getCurrentLocalTime();
        return getSwitchLocalTime() - localTime < 0L;
    }

    private final long findNextSwitchLocalTime() {
        long now = Clock2.getCurrentLocalTime();
        // Rounds up to the next multiple of the period strictly after now. With a one-minute
        // period and now = 125000, (125000 + 60000) / 60000 = 3, giving 180000; now = 120000 also
        // gives 180000, a full period ahead.
        long next = (now + landscapeSwitchDelayMs) / landscapeSwitchDelayMs * landscapeSwitchDelayMs;
        MpLoggerKt.p("findNextSwitchLocalTime(), localNow=" + Clock2.formatTime(now) + ", result="
                + Clock2.formatTime(next) + ", landscapeSwitchDelayMs=" + landscapeSwitchDelayMs);
        return next;
    }

    public final void start() {
        MpLoggerKt.p("RandomLandscapeController.start()");
        // Attached before updateSwitch can arm the timer, so its ticks are handled.
        switchTimer.tickSignal.add(onTickSwitch);
        // With no next landscape nothing is scheduled; onNextReady calls updateSwitch later.
        if (getNextId() == null) {
            return;
        }
        updateSwitch();
    }

    /**
     * Must be called after YoModel is loaded, the default current id is computed here.
     */
    public final void afterYoModelLoaded() {
        // writeJson compares the current id against this value to avoid persisting the default.
        defaultCurrentId = "http://landscape." + StoreFeatures.getCurrentLocale() + "/l/2469";
        // An id already restored from json or set earlier is kept.
        if (get_currentId() == null) {
            setCurrentId(defaultCurrentId);
        }
    }

    /**
     * Switches to the next landscape and schedules the next download.
     */
    public final void switchLandscape() {
        // Must run on the main engine thread.
        EngineLocator.main().checkThread();
        MpLoggerKt.p("RandomLandscapeController.switchLandscape() selecting " + getNextId() + ", old=" + getCurrentId());
        ArrayList<String> history = this.historyList;
        // A landscape is replaced only after it has been seen.
        if (!getCurrentSeen()) {
            ThrowHelpers.throwIllegalState("current is not seen yet");
            return;
        }
        // Remove then append moves the outgoing id to the end without duplicating it; if seven ids
        // are stored and this one is new, the list reaches eight and the oldest, at index 0, is
        // dropped.
        history.remove(getCurrentId());
        history.add(getCurrentId());
        if (history.size() > 7) {
            history.remove(0);
        }
        String nextId = getNextId();
        if (nextId != null) {
            setCurrentId(nextId);
        } else {
            ThrowHelpers.throwIllegalState("nextId is null unexpectedly");
            return;
        }
        // The counter counts completed switches; seen and next are reset, so the new landscape
        // must be seen and another one downloaded before the next switch.
        setCounter(getCounter() + 1L);
        setCurrentSeen(false);
        setNextId(null);
        // Stops a pending timer so it cannot set off a second switch.
        if (switchTimer.running) {
            switchTimer.stop();
        }
        // The new time is set now; seeCurrent only fills an unset time, so it keeps this one when
        // the new landscape is later seen.
        setSwitchLocalTime(findNextSwitchLocalTime());
        // State is complete and applied before the onSwitch listeners run.
        manager.apply();
        MpLoggerKt.p("Before RandomLandscapeController.onSwitch.dispatch()");
        onSwitch.fireEmpty();
        // After a timer tick this is the random delay just chosen; if nextLoadGmt has passed or is
        // unset, it is 0.
        long nextLoadDelayMs = computeNextLoadDelayMs();
        doScheduleNextDownload(nextLoadDelayMs);
    }

    /**
     * Starts a new manifest download task; called from seeCurrent and switchLandscape.
     */
    public void doScheduleNextDownload(long nextLoadDelayMs) {
        DownloadRandomLandscapeManifestTask task = new DownloadRandomLandscapeManifestTask();
        task.start();
    }

    /**
     * Time left until nextLoadGmt: 1800000 ms ahead returns 1800000; more than a day ahead is
     * reported and replaced by landscapeSwitchDelayMs; past or unset returns 0.
     */
    private final long computeNextLoadDelayMs() {
        if (!Clock2.isNullTime(nextLoadGmt)) {
            long delayMs = nextLoadGmt - Clock2.getCurrentTime();
            if (delayMs >= 0L) {
                if (delayMs > 86400000L) {
                    CrashlyticsReporter.setCustomKey("delayMs", delayMs);
                    CrashlyticsReporter.logException(new IllegalStateException("delay exceeds a day, replaced with regular delay"));
                    return landscapeSwitchDelayMs;
                }
                return delayMs;
            }
        }
        return 0L;
    }

    public final void readJson() {
        // Restores state from the manager's options json.
        readJson(manager.repo.getOptionsJson());
    }

    /**
     * Writes the state into the given map under the keys readJson reads.
     */
    public final void writeJson(HashMap<String, JsonElement> value) {
        String id = getCurrentId();
        // The default id is not written; readJson then leaves the current id alone and
        // afterYoModelLoaded supplies it again.
        if (!Objects.equals(id, defaultCurrentId)) {
            LinkedHashMap<String, JsonElement> current = new LinkedHashMap<>();
            value.put("current", new JsonObject(current));
            JsonUtils.putString(current, "id", getCurrentId());
            // readJson treats a missing seen flag as false.
            JsonUtils.putBooleanIfChanged(current, "seen", getCurrentSeen(), false);
        }
        // Omitting next makes readJson restore nextId as null.
        if (getNextId() != null) {
            LinkedHashMap<String, JsonElement> next = new LinkedHashMap<>();
            value.put("next", new JsonObject(next));
            JsonUtils.putString(next, "id", getNextId());
        }
        JsonUtils.putLong("counter", getCounter(), value);
        // Stored as formatted date-time text and parsed back by Clock2.parseDateTime in readJson.
        JsonUtils.putString(value, "switchLocalTime", Clock2.formatDateTime(getSwitchLocalTime()));
        JsonUtils.putLong("todayLandscapeDownloadCount", getTodayLandscapeDownloadCount(), value);
        writeHistory(value);
    }

    /**
     * History is written oldest first as objects holding an id, the shape readHistory expects.
     */
    private final void writeHistory(HashMap<String, JsonElement> value) {
        ArrayList<JsonElement> array = new ArrayList<>();
        for (String id : historyList) {
            LinkedHashMap<String, JsonElement> o = new LinkedHashMap<>();
            JsonUtils.putString(o, "id", id);
            array.add(new JsonObject(o));
        }
        value.put("history", new JsonArray(array));
    }
}
