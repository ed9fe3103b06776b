/*
 * Dialog button handler for the forecast weather settings screen. It applies the activity's
 * pending view-model changes, passing true when built with choice 0 and false for any other
 * choice, and then runs the view model's onFinished callback if one is set.
 */
package unnamed;

import android.content.DialogInterface;

import yo.weather.ui.mp.ForecastWeatherSettingsActivity;

public final class ForecastSettingsClickListener implements DialogInterface.OnClickListener {
    public final ForecastWeatherSettingsActivity activity;
    public final int choice;

    public ForecastSettingsClickListener(ForecastWeatherSettingsActivity forecastWeatherSettingsActivity, int i) {
        this.choice = i;
        this.activity = forecastWeatherSettingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index passed to onClick is not read; only the choice fixed at construction
        // picks the branch.
        int which = this.choice;
        ForecastWeatherSettingsActivity forecastWeatherSettingsActivity = this.activity;
        switch (which) {
            case 0: {
                ForecastWeatherSettingsViewModel viewModel = forecastWeatherSettingsActivity.viewModel;
                // An unset viewModel is reported through throwUninitialized; if that call
                // returned, the throw null that follows would still stop the branch.
                if (viewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.applyChanges(true);
                ContinuationDispatcher listener = viewModel.onFinished;
                // onFinished is optional; without it the changes are still applied and the handler
                // just returns.
                if (listener == null) {
                    return;
                }
                listener.invoke();
                return;
            }
            default: {
                ForecastWeatherSettingsViewModel viewModel = forecastWeatherSettingsActivity.viewModel;
                if (viewModel == null) {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.applyChanges(false);
                ContinuationDispatcher listener = viewModel.onFinished;
                if (listener == null) {
                    return;
                }
                listener.invoke();
                return;
            }
        }
    }
}
