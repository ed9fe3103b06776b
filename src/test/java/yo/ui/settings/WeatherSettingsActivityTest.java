/*
 * Opens the global weather settings once the shared task queue is ready and reads the forecast
 * row's summary. It clicks three rows and checks each starts its own screen. It then stores a
 * forecast provider as the forecast screen would and delivers that screen's result, after which
 * the row's summary must name the provider.
 */
package yo.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AuthorLandscapeState;
import unnamed.WeatherRequestCache;
import yo.activity.AppTestRunner;
import yo.ui.view.PropertyView;
import yo.weather.ui.mp.CurrentWeatherSettingsActivity;
import yo.weather.ui.mp.ForecastWeatherSettingsActivity;
import yo.activity.HomeWeather;

/** The global weather sources: the providers shown, each opening its screen, and a changed provider shown on return. */
@RunWith(AppTestRunner.class)
public class WeatherSettingsActivityTest {
    @Test
    public void theGlobalScreenShowsTheProvidersAndOpensTheirScreens() {
        ready();
        WeatherSettingsActivity activity = Robolectric.buildActivity(WeatherSettingsActivity.class).setup().get();
        // Page index 1 is the forecast row; with no provider stored it reads "Default".
        PropertyView forecast = activity.findViewById(WeatherSettingsActivity.getPageViewId(1));
        assertEquals("Default", forecast.getSummary().getText().toString());
        // Each row pairs a page index with the activity its click must start; indices 2 to 4 are
        // not clicked.
        Object[][] rows = {{0, CurrentWeatherSettingsActivity.class}, {1, ForecastWeatherSettingsActivity.class}, {5, LocationWeatherSettingsActivity.class}};
        for (Object[] row : rows) {
            activity.findViewById(WeatherSettingsActivity.getPageViewId((Integer) row[0])).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is matched with
            // its own start.
            assertEquals(((Class<?>) row[1]).getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The forecast screen stored a provider and returned.
        WeatherRequestCache.setSourceId("forecast", "foreca");
        // Request code 2 with RESULT_OK (-1) makes the screen reread the stored providers.
        activity.onActivityResult(2, -1, null);
        assertEquals("Foreca", forecast.getSummary().getText().toString());
    }

    private static void ready() {
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
    }
}
