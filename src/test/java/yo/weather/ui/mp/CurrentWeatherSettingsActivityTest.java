/*
 * Opens the current-weather source screen for the home location once the shared task queue is
 * ready. The test waits for the nearby stations, which load after the providers, and checks their
 * count. It then clicks a provider row by its title and backs out, which must finish the activity
 * and store the provider id under "current" in that location's cached info.
 */
package yo.weather.ui.mp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.LocationInfoCache;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The current-weather sources of a location: its providers and nearby stations listed; a picked provider is stored for the location. */
@RunWith(AppTestRunner.class)
public class CurrentWeatherSettingsActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aPickedProviderIsStoredForTheLocation() {
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
        // The home id goes in extra_location_id, so the pick is stored for that location rather
        // than globally.
        String homeId = YoModel.INSTANCE.getLocationManager().resolveHomeId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CurrentWeatherSettingsActivity.class).putExtra("extra_location_id", homeId);
        CurrentWeatherSettingsActivity activity = Robolectric.buildActivity(CurrentWeatherSettingsActivity.class, intent).setup().get();
        // The stations near the location follow the providers (the stand-in has one at each of the 3 nearest places).
        HomeWeather.waitFor(() -> !activity.viewModel.getStationItems().isEmpty());
        assertEquals(3, activity.viewModel.getStationItems().size());
        pick(activity, "Open Weather Map");
        // The pick is written when the screen is left, so the stored id is read only after the
        // back press.
        activity.onBackPressed();
        assertEquals("owm", LocationInfoCache.get(homeId).getProviderId("current"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Waits until the list has laid-out rows, then clicks the first whose title text equals the
     * name exactly and idles the looper so the click's work runs. Only rows already laid out are
     * searched; a name not found among them raises AssertionError.
     */
    private static void pick(CurrentWeatherSettingsActivity activity, String name) {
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
