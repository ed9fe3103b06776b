/*
 * Toggles a weather choice in a dialog. Picking the value that is already chosen clears it, resets
 * the shared location freshness checker and cancels the unique "SendWeatherWorker" work. Picking
 * any other value stores it and saves it together with the current interval.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

import rs.core.MpLoggerKt;

public final class CancelWeatherReportAction implements NoArgAction {
    public final WeatherTypeDialog fragment;
    public final ParcelableMutableIntState interval;
    public final ParcelableMutableIntState temperature;
    public final int value;

    public CancelWeatherReportAction(int i, ParcelableMutableIntState parcelableMutableIntState, ParcelableMutableIntState parcelableMutableIntState2, WeatherTypeDialog weatherTypeDialog) {
        this.value = i;
        this.fragment = weatherTypeDialog;
        this.temperature = parcelableMutableIntState;
        this.interval = parcelableMutableIntState2;
    }

    @Override
    public final Object invoke() {
        int i = this.value;
        ParcelableMutableIntState parcelableMutableIntState = this.temperature;
        WeatherTypeDialog weatherTypeDialog = this.fragment;
        // Choosing the current value again acts as deselection, and -1 marks that nothing is
        // chosen.
        if (parcelableMutableIntState.getIntValue() == i) {
            parcelableMutableIntState.setIntValue(-1);
            // restart the report timer with a 15 minute delay
            FreshnessChecker timer = WeatherRequestCache.locationStore;
            ((ThreadBoundObject) timer.dispatcher).checkThread();
            // Zeroing lastFetchTime and setting stale make the checker treat its data as expired;
            // maxAge is assigned only when it differs.
            timer.lastFetchTime = 0L;
            if (timer.maxAge != 900000L) {
                timer.maxAge = 900000L;
            }
            timer.observers.reset();
            timer.stale = true;
            // Change events go out last, so observers see the reset fields and cleared observers.
            timer.changeEvents.dispatch(timer);
            Context requireContext = weatherTypeDialog.requireContext();
            requireContext.getClass();
            MpLoggerKt.p("ReportWeatherWorker", "cancel");
            WorkManager workManager = WorkManager.getInstance(requireContext);
            workManager.getClass();
            // Work is cancelled by its unique name, so whatever was enqueued under that name
            // stops.
            workManager.cancelUniqueWork("SendWeatherWorker");
        } else {
            parcelableMutableIntState.setIntValue(i);
            // The new choice is saved together with the current interval value.
            weatherTypeDialog.saveWeatherSelection(i, this.interval.getIntValue());
        }
        return UnitValue.INSTANCE;
    }
}
