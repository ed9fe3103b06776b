package unnamed;

import android.content.Intent;

/**
 * Intents of the weather settings screens. create() opens the forecast weather settings
 * (request 14 of WeatherSettingsLauncher; request 13 is the current weather one), with the
 * store's values as extras, as ViewUtils2.createWeatherSettingsIntent builds it.
 */
public final class SettingsIntents {

    private SettingsIntents() {
    }

    public static Intent create(PreferenceStore store) {
        Intent intent = new Intent("yo.lib.mp.ui.ACTION_FORECAST_WEATHER_SETTINGS");
        if (store != null) {
            intent.putExtras(BundleUtils.toBundle(store.values));
        }
        return intent;
    }
}
