/*
 * Opens the weather settings of the selected location once the shared task queue is ready. It
 * changes the location's forecast provider as the provider screen would, then reports a result so
 * the list refreshes. Finally it clicks the second row and checks the started intent carries this
 * location's id and resolves to the forecast provider screen.
 */
package yo.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AuthorLandscapeState;
import unnamed.ChoiceItem2;
import unnamed.LocationInfo;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.weather.ui.mp.ForecastWeatherSettingsActivity;
import yo.activity.HomeWeather;

/** The weather sources of the selected location: its providers listed, and a row opens the provider screen for that location. */
@RunWith(AppTestRunner.class)
public class LocationWeatherSettingsActivityTest {
    @Test
    public void listsTheLocationsSourcesAndOpensTheForecastScreenForIt() {
        ready();
        LocationWeatherSettingsActivity activity = Robolectric.buildActivity(LocationWeatherSettingsActivity.class).setup().get();
        LocationInfo location = activity.viewModel.getModel();
        assertEquals(location.getName(), activity.getTitle().toString());
        // The provider is set on the location model itself, so the refreshed row must show its
        // display name.
        location.setProviderId("forecast", "foreca");
        // Request code 2 with RESULT_OK (-1) is the path by which a returning provider screen
        // makes the list reread its rows.
        activity.onActivityResult(2, -1, null);
        ListView list = activity.findViewById(R.id.root);
        // Two rows; the forecast one is at position 1.
        assertEquals(2, list.getCount());
        assertEquals("Foreca", ((ChoiceItem2) list.getItemAtPosition(1)).summary);

        // performItemClick needs a row view, position and id; the adapter builds a fresh view for
        // position 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(location.getId(), started.getStringExtra("extra_location_id"));
        assertEquals(ForecastWeatherSettingsActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    /**
     * Registers a no-op for when the shared task queue is ready, then waits until isReady holds,
     * so the screen is built on loaded data.
     */
    private static void ready() {
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
    }
}
