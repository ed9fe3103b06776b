/*
 * Dialog button handler for the weather settings screen, with the action chosen by kind. Kinds 0
 * and 2 update the detail items, and kind 1 either asks about switching to the source matched by
 * isForecaSource or refreshes with false. Any other kind refreshes with true. Each branch needs
 * the activity's viewModel set, or the uninitialized helper throws.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import yo.ui.settings.WeatherSettingsActivity;

public final class WeatherSettingsClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final WeatherSettingsActivity activity;

    public WeatherSettingsClickListener2(WeatherSettingsActivity weatherSettingsActivity, int i) {
        this.kind = i;
        this.activity = weatherSettingsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                WeatherInfoPanel weatherInfoPanel = this.activity.viewModel;
                if (weatherInfoPanel != null) {
                    weatherInfoPanel.updateDetailItems();
                } else {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                return;
            case 1:
                WeatherInfoPanel weatherInfoPanel2 = this.activity.viewModel;
                if (weatherInfoPanel2 != null) {
                    MultiPanelController holder = weatherInfoPanel2.holder;
                    LocationInfo locationInfo = (LocationInfo) holder.second;
                    String forecast = null;
                    // Either provider id is null when there is no location info or the location
                    // has no provider of that kind.
                    String current = locationInfo != null ? locationInfo.getProviderId("current") : null;
                    LocationInfo locationInfo2 = (LocationInfo) holder.second;
                    if (locationInfo2 != null) {
                        forecast = locationInfo2.getProviderId("forecast");
                    }
                    // The question is asked when any known id is not the checked source. For
                    // example, a matching current id and a non-matching forecast id show the
                    // dialog, and two null ids go straight to refresh(false).
                    if ((forecast != null && !WeatherInfoPanel.isForecaSource(forecast)) || (current != null && !WeatherInfoPanel.isForecaSource(current))) {
                        String translate = WeatherRequestCache.getMappedSource("foreca");
                        LocationInfo info = (LocationInfo) holder.second;
                        // Placeholder {0} is the mapped source name and {1} is the location name,
                        // or null when there is no location.
                        String message = LocaleManager.format("Do you want to use \"{0}\" for \"{1}\"?", translate, info != null ? info.getName() : null);
                        DialogAction dialogAction = weatherInfoPanel2.forecastProvider;
                        // With no forecast provider, neither a dialog nor a refresh happens.
                        if (dialogAction != null) {
                            WeatherSettingsActivity dialogActivity = dialogAction.activity;
                            AlertDialog.Builder create = new AlertDialog.Builder(dialogActivity);
                            create.setMessage(message);
                            // Yes creates kind 3, which refreshes with true. No creates kind 0,
                            // which updates the details. Both are bound to the dialog action's
                            // activity.
                            create.setPositiveButton(LocaleManager.translate("Yes"), new WeatherSettingsClickListener2(dialogActivity, 3));
                            create.setNegativeButton(LocaleManager.translate("No"), new WeatherSettingsClickListener2(dialogActivity, 0));
                            create.setOnCancelListener(new SettingsCancelListener(dialogActivity, 0));
                            create.create().show();
                        }
                    } else {
                        weatherInfoPanel2.refresh(false);
                    }
                } else {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                return;
            case 2:
                WeatherInfoPanel weatherInfoPanel3 = this.activity.viewModel;
                if (weatherInfoPanel3 != null) {
                    weatherInfoPanel3.updateDetailItems();
                } else {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                return;
            default:
                WeatherInfoPanel weatherInfoPanel4 = this.activity.viewModel;
                if (weatherInfoPanel4 != null) {
                    weatherInfoPanel4.refresh(true);
                } else {
                    AppUtilsKt.throwUninitialized("viewModel");
                    throw null;
                }
                return;
        }
    }
}
