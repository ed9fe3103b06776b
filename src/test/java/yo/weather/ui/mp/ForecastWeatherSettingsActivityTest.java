/*
 * Runs the forecast source screen twice, once for all locations and once for one location. Without
 * a location extra the pick is stored in WeatherRequestCache as the global forecast source. With
 * the home id as the extra, the pick is stored in that location's cached info instead. In both
 * cases the back press is what stores it, so the checks come after it.
 */
package yo.weather.ui.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.LocationInfoCache;
import unnamed.WeatherRequestCache;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.activity.HomeWeather;

/** Picking a forecast provider stores it for all locations, or for the one location the screen was opened for. */
@RunWith(AppTestRunner.class)
public class ForecastWeatherSettingsActivityTest {
    @Test
    public void aPickedProviderIsStoredForTheLocation() {
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
        ForecastWeatherSettingsActivity activity = Robolectric.buildActivity(ForecastWeatherSettingsActivity.class).setup().get();
        pick(activity, "Open Weather Map");
        activity.onBackPressed();
        // No location extra: the pick becomes the forecast source for every request.
        assertEquals("owm", WeatherRequestCache.getSourceForRequest("forecast"));

        String homeId = YoModel.INSTANCE.getLocationManager().resolveHomeId();
        // The home id in extra_location_id limits the next pick to that location.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForecastWeatherSettingsActivity.class).putExtra("extra_location_id", homeId);
        activity = Robolectric.buildActivity(ForecastWeatherSettingsActivity.class, intent).setup().get();
        pick(activity, "Foreca");
        activity.onBackPressed();
        // The location's own forecast provider now differs from the global one set above.
        assertEquals("foreca", LocationInfoCache.get(homeId).getProviderId("forecast"));
    }

    /**
     * Waits until the list has laid-out rows, then clicks the first whose title equals the name
     * exactly and idles the looper. Rows not yet laid out are not searched; a missing name raises
     * AssertionError.
     */
    private static void pick(ForecastWeatherSettingsActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.list);
        HomeWeather.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.title);
            if (title != null && name.contentEquals(title.getText())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(name + " is not listed");
    }
}
