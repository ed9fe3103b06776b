/*
 * Holds one of four actions on a CurrentWeatherSettingsActivity, chosen by kind, and each returns
 * Unit.INSTANCE. Kind 0 builds and shows a translated dialog offering to unlock weather stations
 * in the full version. Kind 1 finishes the activity. Kind 2 loads the station list asynchronously
 * unless the "allow_station_settings" preference is false. Any other kind refreshes the activity's
 * items.
 */
package unnamed;

import android.app.Dialog;

import yo.weather.ui.mp.CurrentWeatherSettingsActivity;

public final class WeatherSettingsAction implements NoArgAction {
    public final CurrentWeatherSettingsActivity activity;
    public final int kind;

    public WeatherSettingsAction(CurrentWeatherSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0: {
                CurrentWeatherSettingsActivity activity = this.activity;
                int flag = CurrentWeatherSettingsActivity.FLAGS;

                Scene scene = new Scene(activity);
                String title = LocaleManager.translate("Get Full Version");
                String message = LocaleManager.translate(
                        "All weather stations available in Full Version of YoWindow");
                String buttonText = LocaleManager.translate("Unlock weather station");

                // The dialog is built without a fourth argument, and its source is set before
                // show.
                Dialog dialog = scene.buildDialog(title, message, buttonText, null);
                scene.source = new ActionRunner4(dialog, 25);
                dialog.show();

                return unit;
            }
            case 1: {
                CurrentWeatherSettingsActivity activity = this.activity;
                int flag = CurrentWeatherSettingsActivity.FLAGS;
                activity.finish();
                return unit;
            }
            case 2: {
                CurrentWeatherSettingsViewModel viewModel = this.activity.viewModel;
                // An unset viewModel fails through throwUninitialized; the throw after it keeps
                // execution from going on with null.
                if (viewModel == null) {
                    KotlinHelpers.throwUninitialized("viewModel");
                    throw null;
                }

                PreferenceStore logger = viewModel.settingsLogger;

                boolean allowStationSettings;
                // With no preference store, stations are allowed, the same as the key's own
                // default of true.
                if (logger != null) {
                    allowStationSettings = logger.getBoolean("allow_station_settings", true);
                } else {
                    allowStationSettings = true;
                }

                if (allowStationSettings) {
                    WeatherProviderListController controller = viewModel.stationListController;
                    // The controller must be set whenever station settings are allowed; otherwise
                    // throwUninitialized fails with its name.
                    if (controller == null) {
                        KotlinHelpers.throwUninitialized("stationListController");
                        throw null;
                    }

                    controller.loadStationsAsync();
                }

                return unit;
            }
            default: {
                CurrentWeatherSettingsActivity activity = this.activity;
                int flag = CurrentWeatherSettingsActivity.FLAGS;
                activity.refreshItems();
                return unit;
            }
        }
    }
}
