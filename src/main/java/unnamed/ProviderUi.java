package unnamed;

import androidx.appcompat.app.ActionBar;

import yo.weather.ui.mp.WeatherAlertListActivity;

/**
 * The provider line of the weather alert list: the name of the provider that issued the alerts
 * (WeatherReport.provider: id, name, url) goes to the screen's action bar as its subtitle; no
 * provider clears it.
 */
public final class ProviderUi {
    private ProviderUi() {
    }

    public static void applyProvider(WeatherAlertListActivity activity, HourMinuteFormat provider) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(provider != null ? provider.minuteFormat : null);
        }
    }
}
