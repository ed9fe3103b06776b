/*
 * Reacts to three kinds of event for one Fetcher, chosen by type: a change in internet access (0),
 * the finish of a WeatherLoadTask (1), and a timer tick (any other value). Type 0 and the default
 * only schedule a delayed cache reload. Type 1 detaches itself from the finished task, clears the
 * fetcher's task and updates its error-retry counters before deciding whether to reload. Type 1
 * and the default first check they run on the main thread.
 */
package unnamed;

import rs.core.RsError;

public final class FetcherEventHandler implements EventHandler5 {
    public final int type;
    public final Fetcher fetcher;

    public FetcherEventHandler(Fetcher weatherUpdater, int i) {
        this.type = i;
        this.fetcher = weatherUpdater;
    }

    @Override
    public final void onEvent(Object obj) {
        switch (type) {
            case 0:
                fetcher.log("WeatherUpdater.onInternetAccessLockChange()");
                fetcher.loadCacheRecordWithDelay();
                return;
            case 1: {
                PendingResponse pendingResponse = (PendingResponse) obj;
                pendingResponse.getClass();
                EngineLocator.main().checkThread();
                DelegatedProperty[] properties = Fetcher.properties;
                WeatherLoadTask weatherLoadTask = (WeatherLoadTask) pendingResponse.requireTarget();
                SignalDispatcher signalDispatcher = weatherLoadTask.onFinishSignal;
                signalDispatcher.getClass();
                // Removes this handler from the task's finish signal, so it fires once per task.
                signalDispatcher.removeListener(this);
                Fetcher weatherUpdater = fetcher;
                String errorId = null;
                weatherUpdater.task = null;
                if (weatherLoadTask.isCancelled()) {
                    weatherUpdater.loadCacheRecordWithDelay();
                } else {
                    RsError error = weatherLoadTask.getError();
                    if (error != null) {
                        errorId = error.errorId;
                        weatherUpdater.log("errorId=" + errorId);
                    }
                    // Classifies the result: -1 no error, 1 UnknownHostException, 2 the
                    // "noConnection" id, 0 any other error.
                    int errorKind = errorId == null ? -1 : errorId.equals("java.net.UnknownHostException") ? 1 : errorId.equals("noConnection") ? 2 : 0;
                    // The retry index counts consecutive errors of one kind and restarts at 1 when
                    // the kind changes; no error, or noConnection while retryOnNoConnection is
                    // set, resets it to 0. Example: two UnknownHostException results give 1 then
                    // 2, and a following generic error gives 1.
                    if (errorKind != -1 && (errorKind != 2 || !weatherUpdater.retryOnNoConnection)) {
                        if (weatherUpdater.lastErrorType != errorKind) {
                            weatherUpdater.errorRetryIndex = 0;
                        }
                        weatherUpdater.errorRetryIndex++;
                    } else {
                        weatherUpdater.errorRetryIndex = 0;
                    }
                    weatherUpdater.lastErrorType = errorKind;
                    // A noConnection result schedules no reload here.
                    if (errorKind != 2) {
                        weatherUpdater.loadCacheRecordWithDelay();
                    }
                }
                return;
            }
            default: {
                Fetcher weatherUpdater = fetcher;
                ((RsTimer) obj).getClass();
                DelegatedProperty[] properties = Fetcher.properties;
                EngineLocator.main().checkThread();
                weatherUpdater.loadCacheRecordWithDelay();
                return;
            }
        }
    }
}
