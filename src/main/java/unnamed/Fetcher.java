/*
 * Refreshes one WeatherModel's weather request by choosing between reading the cached record,
 * joining an in-flight download and starting a new download. setActive wires the timer-tick,
 * connectivity, screen-flag and debug-flag listeners and then calls loadCacheRecordWithDelay. That
 * method either reuses a matching WeatherLoadTask from WeatherRequestCache or starts a
 * WeatherCacheLoadTask. processCacheRecord turns a record into either sendRequest, which starts a
 * WeatherLoadTask reporting to taskFinishListener, or a timer delay taken from the record's TTL
 * or, after an error, from a retry table. Most entry points require the main thread, and request
 * must be assigned first.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class Fetcher {
    public final WeatherModel host;
    public final CallbackScheduler threadChecker;
    /**
     * One descriptor for the timer property; getTimer reads element 0, but the timer itself comes
     * from timerLazy.
     */
    public static final DelegatedProperty[] properties = {new DelegatedPropertyRef(Fetcher.class, "timer", "getTimer()Lrs/core/time/RsTimer;")};
    public final LazyValue timerLazy;
    /**
     * Retry tables in seconds. processCacheRecord uses retryDelays, which starts as defaultDelays,
     * except for unknown-host errors, which always use hostErrorDelays.
     */
    public static final int[] hostErrorDelays = {1, 1, 5, 10, 20, 60, 300};
    public static final int[] defaultDelays = {5, 10, 60, 300, 900, 1800};
    public static final int[] slowDelays = {300, 600, 900, 1800};
    public static final int[] offlineDelays = {600, 1200, 2400};
    /**
     * Written to the "name" crash key when the reload-loop guard trips.
     */
    public String label;
    public WeatherRequest request;
    // Background downloads (OngoingNotificationController's and the forecast widget's loaders set
    // it): sendRequest copies it into the request's forceRefresh, which getBackground() reads.
    public boolean forced;
    /**
     * Counts down from 50 for each reload inside the 5-second window that starts at lastCheckTime;
     * it is reset to 50 when the window lapses.
     */
    public int loopCounter;
    /**
     * Grows with every log call and is cleared when the loop window resets; its tail is reported
     * when loopCounter reaches 0.
     */
    public String debugLog;
    /**
     * Start of the current loop-guard window, in wall-clock milliseconds.
     */
    public long lastCheckTime;
    /**
     * Set to true while disabled; otherwise set to the network availability at the moment of
     * enabling or activating.
     */
    public boolean needsRefresh;
    /**
     * The load this updater waits on; while it is non-null, loadCacheRecordWithDelay only stops
     * the timer and returns.
     */
    public WeatherLoadTask task;
    public final FetcherEventHandler taskFinishListener;
    public boolean started;
    /**
     * Error class of the last failed record (-1 before any), compared to detect a change of error
     * kind.
     */
    public int lastErrorType;
    /**
     * Position in the retry table; it is set back to 0 whenever the error class changes.
     */
    public int errorRetryIndex;
    public int[] retryDelays;
    public boolean active;
    public boolean enabled;
    /** When set, a no-connection error does not count as a failure (FetcherEventHandler reads it). */
    public boolean retryOnNoConnection;
    /**
     * The listener fields are created once, so setActive can remove exactly the instances it
     * added.
     */
    public final FetcherEventHandler resumeListener;
    public final WeatherUpdateAction cacheListener;
    public final WeatherUpdateAction weatherListener;
    public final FetcherEventHandler connectivityListener;


    public Fetcher(WeatherModel host) {
        this.host = host;
        this.threadChecker = host.threadController;
        ConfigSupplier timerSupplier = new ConfigSupplier(3);
        timerLazy = new LazyValue(timerSupplier);
        // Matches the value the loop guard restores when its window resets.
        loopCounter = 50;
        debugLog = "";
        lastErrorType = -1;
        retryDelays = defaultDelays;
        enabled = true;
        System.currentTimeMillis();

        this.taskFinishListener = new FetcherEventHandler(this, 1);
        this.resumeListener = new FetcherEventHandler(this, 2);
        this.cacheListener = new WeatherUpdateAction(this, 0);
        this.weatherListener = new WeatherUpdateAction(this, 1);
        this.connectivityListener = new FetcherEventHandler(this, 0);
    }


    // The weather cache whose records this updater reads (the main thread's; the updater may be made on the GL thread).
    public final WeatherCache cache = WeatherRequestCache.cache;
    public boolean isBusy;

    // The names the cache-record callbacks use.
    public final boolean isRunning() {
        return active;
    }

    public final RsTimer deferTimer() {
        return getTimer();
    }

    public final void applyRecord(WeatherCacheEntry record) {
        processCacheRecord(record);
    }

    public final void onData(WeatherCacheEntry record) {
        processCacheRecord(record);
    }

    // No cached record: the weather is downloaded.
    public final void onNoData() {
        sendRequest();
    }

    public final void finish() {
        onNoData();
    }

    public final RsTimer getTimer() {
        int index = 0;
        LazyValue lazy = timerLazy;
        DelegatedProperty property = properties[index];
        return (RsTimer) lazy.getValue();
    }

    /**
     * The text goes to the platform logger and to debugLog, prefixed by the formatted time, a dot
     * and the millisecond part, then a space. The milliseconds are not padded, so 7 ms is written
     * as ".7", not ".007".
     */
    public final void log(String text) {
        MpLoggerKt.p(text);

        long time = Clock2.getCurrentLocalTime();
        String timeText = Clock2.formatTime(time);
        long millis = time % 1000L;

        StringBuilder builder = new StringBuilder();
        builder.append(timeText);
        builder.append(".");
        builder.append(millis);
        builder.append(" ");
        String totalText = StringBuilderUtils.appendAndBuild(builder, text, "\n");
        debugLog = debugLog.concat(totalText);
    }

    /**
     * Checks the caller is on the model's controller thread, marks the updater started, and leaves
     * the rest to action kind 2 on the main thread.
     */
    public final void start() {
        ((ThreadBoundObject) threadChecker).checkThread();
        started = true;
        EngineLocator.main().post(new WeatherUpdateAction(this, 2));
    }

    /**
     * Only posts a callback to the main thread; the request field is not assigned here, so reading
     * it right after this call still gives the old request.
     */
    public final void updateRequest(final WeatherRequest value) {
        EngineLocator.main().post(new TaskCallback(1, this, value));
    }

    /**
     * Must run on the main thread with request set. The request is stamped with forced and the
     * model's startName before a new WeatherLoadTask copies it.
     */
    public final void sendRequest() {
        EngineLocator.main().checkThread();
        WeatherRequest sourceRequest = request;
        if (sourceRequest == null) {
            Checks.throwUninitialized("request");
            throw null;
        }
        sourceRequest.forceRefresh = forced;
        WeatherModel model = host;
        sourceRequest.clientItem = model.startName;
        WeatherLoadTask myTask = new WeatherLoadTask(sourceRequest);

        WeatherLocationLoader cacheRef = model.sunMoonHandler;
        // The task's retryPending follows the same dirty flag that loadCacheRecordWithDelay uses
        // for cache lookups.
        myTask.retryPending = cacheRef.dirty;

        myTask.setName(myTask.getName() + ", from WeatherUpdater.sendRequest()");

        task = myTask;
        // The finish listener is attached before start(), so a task that finishes at once still
        // reports back.
        FetcherEventHandler handler = taskFinishListener;
        myTask.onFinishSignal.addListener(handler);
        myTask.start();
    }

    /**
     * Does nothing when the value is unchanged. Disabling marks needsRefresh; enabling sets it to
     * the current network availability.
     */
    public final void setEnabled(boolean value) {
        EngineLocator.main().checkThread();
        if (enabled == value) {
            return;
        }
        enabled = value;
        boolean needsRefreshValue;
        if (value) {
            needsRefreshValue = NetworkConnectivity.isNetworkAvailable();
        } else {
            needsRefreshValue = true;
        }
        needsRefresh = needsRefreshValue;
    }

    /**
     * Does nothing when the state is unchanged. Activating adds the timer tick listener, the
     * connectivity and screen subscriptions and the debug-flag listener, then triggers a load.
     * Deactivating stops the timer and removes the same listeners.
     */
    public final void setActive(boolean isActive) {
        EngineLocator.main().checkThread();
        if (active == isActive) {
            return;
        }
        active = isActive;

        FetcherEventHandler resumeListener = this.resumeListener;
        if (isActive) {
            getTimer().tickSignal.addListener(resumeListener);
        } else {
            getTimer().stop();
            SignalDispatcher tickSignal = getTimer().tickSignal;
            // The tick listener is removed only when it is actually registered.
            if (tickSignal.getListenerList().contains(resumeListener)) {
                getTimer().tickSignal.removeListener(resumeListener);
            }
        }

        FetcherEventHandler connectivityListener = this.connectivityListener;
        WeatherUpdateAction cacheListener = this.cacheListener;
        WeatherUpdateAction weatherListener = this.weatherListener;

        if (!isActive) {
            NetworkConnectivity.connectivityState.remove(weatherListener);
            ScreenStateHolder.enabledFlag.unsubscribe(cacheListener);
            DebugFlags.flags.removeListener(connectivityListener);
            return;
        }

        NetworkConnectivity.connectivityState.add(weatherListener);
        ScreenStateHolder.enabledFlag.subscribe(cacheListener);

        // Disabled wins: needsRefresh is forced to true even when the network is up.
        needsRefresh = NetworkConnectivity.isNetworkAvailable();
        if (!enabled) {
            needsRefresh = true;
        }

        DebugFlags.flags.addListener(connectivityListener);
        // Runs last, after every listener is in place, so events raised by the load can reach
        // them.
        loadCacheRecordWithDelay();
    }

    public final void setRetryDelays(int[] value) {
        EngineLocator.main().checkThread();
        retryDelays = value;
    }

    public final void loadCacheRecordWithDelay() {
        WeatherLocationLoader sunMoonHandler = host.sunMoonHandler;
        // Checked before the main-thread check, so calls on an inactive updater return from any
        // thread.
        if (!active) {
            return;
        }
        EngineLocator.main().checkThread();

        long now = System.currentTimeMillis();

        // Guards against reloading in a tight loop: 50 calls within 5 seconds are reported
        long elapsed = now - lastCheckTime;
        // The call that resets the window sets the counter to 50 without decrementing it. The 50th
        // later call inside 5 seconds brings it to 0. A negative elapsed time, such as a clock
        // moved back, also resets the window.
        if (elapsed <= 5000L && elapsed >= 0L) {

            loopCounter = loopCounter - 1;
            // On API 25 and below, execution continues past this block and the counter goes
            // negative, so it does not report again until the window resets.
            if (loopCounter == 0) {
                CrashKeys.setCustomKeyValue("name", label);
                WeatherRequest currentRequest = request;
                if (currentRequest == null) {
                    Checks.throwUninitialized("request");
                    throw null;
                }
                CrashKeys.setCustomKeyValue("request", "" + currentRequest);
                CrashKeys.setCustomKeyValue("inifiniteLoopCheckStart", Clock2.formatDateTimeOrDefault(lastCheckTime));
                CrashKeys.setCustomKeyValue("currentTime", Clock2.formatDateTimeOrDefault(now));

                String logStr = "";
                String logStr2 = "";
                logStr2 = debugLog;

                // Keeps the newest 1018 characters behind a "[cut]" prefix, 1023 in all. A
                // 1500-character log gives offset 482 and keeps characters 482 to 1499.
                int logLimit = 1023 - 5;
                if (logStr2.length() > 1023 - 5) {
                    int offset = logStr2.length() - logLimit;
                    if (offset <= 0) {
                        offset = 0;
                    }
                    int logStart = offset;
                    int endIndex = offset + logLimit;
                    logStr2 = logStr2.substring(logStart, endIndex);
                    logStr = "[cut]" + logStr2;
                } else {
                    String nonCutStr = logStr2;
                    logStr = nonCutStr;
                }

                String logToReport = logStr;
                CrashKeys.setCustomKeyValue("loopLog", logToReport);
                boolean debugBuild = DebugFlags.debugEnabled;
                if (Build.VERSION.SDK_INT > 25) {
                    Checks.throwIllegalState("Infinite loop");
                    return;
                }
            }
        } else {
            long lastCheck1 = now;
            long lastCheck2 = lastCheck1;
            lastCheckTime = lastCheck2;
            loopCounter = 50;
            debugLog = "";
        }

        if (!active) {
            return;
        }

        // While debug flags are on, no cache read or download starts.
        if (DebugFlags.debugEnabled) {
            return;
        }

        WeatherRequest placeId;
        placeId = request;

        // A missing request just returns here, unlike the checks below, which throw.
        if (placeId == null) {
            return;
        }

        String locationId = placeId.locationId;

        // The timer is stopped even when a task is already running, so no timed reload is pending
        // while a task is set.
        getTimer().stop();
        if (task != null) {
            return;
        }

        String debugId = WeatherRequestCache.debugRequestId;

        WeatherRequest request = this.request;
        boolean hasRequest = request != null;
        if (!hasRequest) {
            Checks.throwUninitialized("request");
            throw null;
        }

        // An in-flight download for the same location, language, units and dirty flag is joined
        // rather than duplicated.
        WeatherLoadTask foundRecord = WeatherRequestCache.findCachedRequest(locationId, request.language, request.units, sunMoonHandler.dirty);
        if (foundRecord != null) {
            if (foundRecord.isFinished()) {
                Checks.throwIllegalState("Task is already finished");
                return;
            }
            SignalDispatcher finishSignal = foundRecord.onFinishSignal;
            ArrayList list = finishSignal.getListenerList();
            // The contains check keeps repeated calls from registering the listener twice.
            if (!list.contains(taskFinishListener)) {
                foundRecord.onFinishSignal.addListener(taskFinishListener);
            }
            task = foundRecord;
            return;
        }

        WeatherRequest cacheRequest = this.request;
        boolean hasRequest2 = cacheRequest != null;
        if (!hasRequest2) {
            Checks.throwUninitialized("request");
            throw null;
        }

        // With nothing in flight, the cached record is read; its finish is routed to this
        // updater's onCacheRecordLoadFinish.
        WeatherCacheLoadTask cacheTask = new WeatherCacheLoadTask(cacheRequest);
        WeatherLocationLoader cacheRef = sunMoonHandler;
        cacheTask.useCache = cacheRef.dirty;

        ReceiverCallback2 mainCallback = new ReceiverCallback2(1, this, Fetcher.class, "onCacheRecordLoadFinish",
                "onCacheRecordLoadFinish(Lrs/core/task/TaskEvent;)V", 0, 12);

        cacheTask.setOnFinishCallbackFun(mainCallback);
        cacheTask.start();
    }


    /**
     * Turns a cache record into either an immediate download through sendRequest or a timer armed
     * for the remaining milliseconds. Requires request to be set.
     */
    public final void processCacheRecord(WeatherCacheEntry cache) {
        long time = Clock2.getCurrentTime();
        WeatherRequest request2 = request;
        if (request2 == null) {
            Checks.throwUninitialized("request");
            throw null;
        }
        // Reset to -1 first; every path that downloads because the record is stale or mismatched
        // sets it to 0 before calling sendRequest.
        request2.expiry = -1L;

        String downloadTime = cache.getDownloadTime();
        // A record with neither a download time nor an error ends in a download; an error without
        // a download time is rejected as illegal state.
        if (downloadTime == null) {
            RsError error = cache.error;
            if (error != null) {
                String errorText = String.valueOf(error);
                CrashKeys.setCustomKeyValue("error", errorText);
                Checks.throwIllegalState("record.downloadTime is null, but error is not");
                return;
            }
        }

        long expiry;
        if (downloadTime != null) {
            long secondsToNextCheck = WeatherCacheEntry.getTtlSeconds(cache.cacheTime);
            // The record's own request path (its third constructor argument; an error record has it too).
            String dataSource = cache.locale;
            String stationId = cache.updateId;
            WeatherRequest request = this.request;
            if (request == null) {
                Checks.throwUninitialized("request");
                throw null;
            }
            boolean sameRequest = false;
            // The record counts only when its request path equals the current request's path and
            // its updateId equals stationId, with nulls equal; otherwise the weather is downloaded
            // now.
            if (dataSource.equals(request.getRequestPath())) {
                WeatherRequest request3 = this.request;
                if (request3 == null) {
                    Checks.throwUninitialized("request");
                    throw null;
                }
                sameRequest = Checks.equalsNullSafe(stationId, request3.stationId);
            }
            if (!sameRequest) {
                WeatherRequest request4 = this.request;
                if (request4 == null) {
                    Checks.throwUninitialized("request");
                    throw null;
                }
                request4.expiry = 0L;
                sendRequest();
                return;
            }

            long expiryTime = cache.getDownloadTimeMillis();
            // A download time of 0 is treated as the current time.
            if (expiryTime == 0L) {
                expiryTime = Clock2.getCurrentTime();
            }

            RsError error2 = cache.error;
            if (error2 != null) {
                int errorType;
                String id = error2.errorId;
                // Error classes are -1 for no id, 1 for an unknown host, 2 for no connection and 0
                // for anything else.
                if (id == null) {
                    errorType = -1;
                } else if (id.equals("java.net.UnknownHostException")) {
                    errorType = 1;
                } else if (id.equals("noConnection")) {
                    errorType = 2;
                } else {
                    errorType = 0;
                }

                if (lastErrorType != errorType) {
                    errorRetryIndex = 0;
                    lastErrorType = errorType;
                }

                int[] delays = retryDelays;
                if (errorType == 1) {
                    delays = hostErrorDelays;
                }

                // After an error the next attempt is delayed by the retry table instead of the record's TTL
                int retryIndex = errorRetryIndex;
                int delay;
                // Indexes 0 and 1 both read delays[0]; index n reads delays[min(n-1, last)]. With
                // hostErrorDelays and index 9 that gives delays[6], 300 seconds.
                if (retryIndex == 0) {
                    delay = delays[0];
                } else {
                    int newIndex = retryIndex - 1;
                    int size = delays.length;
                    int maxIndex = size - 1;
                    int index = (newIndex > maxIndex) ? maxIndex : newIndex;
                    delay = delays[index];
                }
                secondsToNextCheck = delay;
            } else if (expiryTime > time) {
                WeatherRequest request5 = this.request;
                if (request5 == null) {
                    Checks.throwUninitialized("request");
                    throw null;
                }
                request5.expiry = 0L;
                sendRequest();
                return;
            }
            // Seconds become milliseconds past the download time; a 600-second TTL downloaded at T
            // gives T + 600000, and a 5-second retry gives T + 5000.
            expiry = secondsToNextCheck * 1000L + expiryTime;
        } else {
            expiry = 0L;
        }

        if (expiry == 0L) {
            sendRequest();
            return;
        }

        long delay = expiry - time;
        // An expiry that has passed means download now; otherwise the timer waits the remainder.
        // With a 10-minute TTL downloaded 4 minutes ago, the delay is 360000 ms.
        if (delay <= 0L) {
            WeatherRequest request = this.request;
            if (request == null) {
                Checks.throwUninitialized("request");
                throw null;
            }
            request.expiry = 0L;
            sendRequest();
            return;
        }
        getTimer().setDelay(delay);
        getTimer().start();
    }
}
