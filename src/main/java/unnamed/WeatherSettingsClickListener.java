/*
 * Handles a dialog click for CurrentWeatherSettingsActivity by saving the view model's current
 * settings and then running its optional listener2. Mode 0 saves with true and any other mode
 * saves with false; the clicked button does not change the branch. Clicking before the activity's
 * viewModel is set fails through Intrinsics.throwUninitialized.
 */
package unnamed;

import android.content.DialogInterface;

import yo.weather.ui.mp.CurrentWeatherSettingsActivity;

public final class WeatherSettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects saving with true; every other value selects false.
     */
    public final int mode;
    public final CurrentWeatherSettingsActivity activity;

    public WeatherSettingsClickListener(CurrentWeatherSettingsActivity currentWeatherSettingsActivity, int i) {
        this.mode = i;
        this.activity = currentWeatherSettingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        CurrentWeatherSettingsActivity currentWeatherSettingsActivity = this.activity;
        switch (mode) {
            case 0:
                CurrentWeatherSettingsViewModel weatherSettingsViewModel = currentWeatherSettingsActivity.viewModel;
                // A viewModel that is still null ends the click with an exception, before anything
                // is saved.
                if (weatherSettingsViewModel == null) {
                    Intrinsics.throwUninitialized("viewModel");
                    throw null;
                }
                // Saving comes before listener2, so the callback runs after the save completes.
                weatherSettingsViewModel.saveCurrentSettings(true);
                // listener2 is optional; when it is null the click only saves.
                WeatherSettingsAction weatherSettingsAction = weatherSettingsViewModel.listener2;
                if (weatherSettingsAction != null) {
                    weatherSettingsAction.invoke();
                    return;
                }
                return;
            default:
                CurrentWeatherSettingsViewModel otherViewModel = currentWeatherSettingsActivity.viewModel;
                if (otherViewModel == null) {
                    Intrinsics.throwUninitialized("viewModel");
                    throw null;
                }
                // Same steps as mode 0, except the save is called with false.
                otherViewModel.saveCurrentSettings(false);
                WeatherSettingsAction otherAction = otherViewModel.listener2;
                if (otherAction != null) {
                    otherAction.invoke();
                    return;
                }
                return;
        }
    }
}
