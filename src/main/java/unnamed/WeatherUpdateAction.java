/*
 * Runs one updater action chosen by kind. Kind 0 calls loadCacheRecordWithDelay, kind 1 reacts to
 * a connectivity change, and any other value deactivates the updater and detaches its task
 * listener. Every branch returns the Unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class WeatherUpdateAction implements Function0, NoArgAction {
    public final int kind;
    public final Fetcher updater;

    public WeatherUpdateAction(Fetcher weatherUpdater, int i) {
        this.kind = i;
        this.updater = weatherUpdater;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Fetcher weatherUpdater = this.updater;
        switch (i) {
            case 0:
                weatherUpdater.loadCacheRecordWithDelay();
                return unitValue;
            case 1:
                // While the updater is disabled, the retry index resets and a load is scheduled
                // whatever the network state.
                if (!weatherUpdater.enabled) {
                    weatherUpdater.errorRetryIndex = 0;
                    weatherUpdater.loadCacheRecordWithDelay();
                    return unitValue;
                } else if (weatherUpdater.needsRefresh == NetworkConnectivity.isNetworkAvailable()) {
                    return unitValue;
                } else {
                    weatherUpdater.needsRefresh = NetworkConnectivity.isNetworkAvailable();
                    // Only a change to available resets the retry index; a change to unavailable
                    // keeps it but still schedules a load.
                    if (weatherUpdater.needsRefresh)
                        weatherUpdater.errorRetryIndex = 0;
                    weatherUpdater.log("WeatherUpdater.onConnectivityAction(), end");
                    weatherUpdater.loadCacheRecordWithDelay();
                    return unitValue;
                }
            default:
                // Deactivation comes first. If a task exists, the finish listener leaves its
                // signal and the task reference is cleared; with no task, only deactivation
                // happens.
                weatherUpdater.setActive(false);
                Task4 task4 = weatherUpdater.task;
                if (task4 != null) {
                    SignalDispatcher signalDispatcher = task4.onFinishSignal;
                    FetcherEventHandler eventHandler4 = weatherUpdater.taskFinishListener;
                    signalDispatcher.getClass();
                    signalDispatcher.removeListener(eventHandler4);
                    weatherUpdater.task = null;
                    return unitValue;
                }
                return unitValue;
        }
    }
}
