/*
 * A click listener for the help dialog's buttons, where kind picks the action. Kinds 0 and 1 open
 * a settings screen and wait for its result: 0 opens the current-weather settings and 1 opens the
 * screen built by SettingsIntents. Kind 2 opens location search, and any other kind sends a
 * support report. Each branch logs its analytics event first, but only when
 * AnalyticsHolder.analytics is set, and then dismisses the dialog through the owner.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import yo.weather.ui.mp.CurrentWeatherSettingsActivity;

public final class ClickActionHandler2 implements View.OnClickListener {
    public final int kind;
    public final HelpDialogController owner;

    public ClickActionHandler2(HelpDialogController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        HelpDialogController owner = this.owner;
        switch (kind) {
            case 0: {
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("help_current_change", null);
                }
                owner.dismissDialog();
                MainFragment fragment = owner.fragment;
                Intent intent = new Intent(fragment.getContext(), CurrentWeatherSettingsActivity.class);
                // The current-weather settings screen is launched with station settings switched
                // off.
                intent.putExtra("allow_station_settings", false);
                // The listener is added to the controller's result signal before the intent is
                // launched, and it gets the same kind as this handler.
                ActivityResultController controller = fragment.getActivityResultController();
                ((Signal) controller.resultSignal).addListener(new WeatherSettingsListener(owner, 0));
                controller.launchIntent(fragment, intent);
                return;
            }
            case 1: {
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("help_forecast_change", null);
                }
                owner.dismissDialog();
                MainFragment fragment = owner.fragment;
                Intent intent = SettingsIntents.create(null);
                ActivityResultController controller = fragment.getActivityResultController();
                ((Signal) controller.resultSignal).addListener(new WeatherSettingsListener(owner, 1));
                controller.launchIntent(fragment, intent);
                return;
            }
            case 2: {
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("help_wrong_location_search_home", null);
                }
                owner.dismissDialog();
                // Only kind 2 and the default dispatch dismissSignal; kinds 0 and 1 just dismiss
                // the dialog.
                owner.dismissSignal.dispatch(null);
                owner.fragment.openLocationSearch(true);
                return;
            }
            default: {
                RsFirebaseAnalytics analytics = AnalyticsHolder.analytics;
                if (analytics != null) {
                    analytics.logEvent2("report_issue", null);
                }
                owner.dismissDialog();
                owner.dismissSignal.dispatch(null);
                ((DiagnosticReport) owner.fragment.getWindowController().lazyNotifications.getValue()).sendSupportReport();
                return;
            }
        }
    }
}
