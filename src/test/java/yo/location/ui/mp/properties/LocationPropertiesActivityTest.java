/*
 * Opens the home's properties screen the way the location menu does and checks the toolbar title,
 * the place name, the landscape label and the first weather-source row. The host is loaded and its
 * task queue waited out first, so the home's full name can be read from LocationInfoCache before
 * the activity is built. Values that arrive after setup are polled with HomeWeather.waitFor rather
 * than asserted once.
 */
package yo.location.ui.mp.properties;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AuthorLandscapeState;
import unnamed.ChoiceItem2;
import unnamed.LocationInfoCache;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The home's properties, opened as the location menu opens them: its name, landscape and weather sources. */
@RunWith(AppTestRunner.class)
public class LocationPropertiesActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void showsTheNameLandscapeAndWeatherSourcesOfTheHome() {
        // London, whose landscape is a remote one: its name comes with its manifest from the server.
        HomeWeather.loadHostWithHome();
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        // The home's name is read only after the queue reports ready, since the cache is read here
        // with no wait of its own.
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
        String homeName = LocationInfoCache.get(YoModel.INSTANCE.getLocationManager().resolveHomeId()).getFullName();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationPropertiesActivity.class);
        // The alias "#home" is passed rather than a resolved id, so the name check below passes
        // only if the screen shows the same place that resolveHomeId gives.
        intent.putExtra("extra_location_id", "#home");
        intent.putExtra("extra_is_home", true);
        LocationPropertiesActivity activity = Robolectric.buildActivity(LocationPropertiesActivity.class, intent).setup().get();
        // setup() runs create, start and resume, but the list can fill later; views are read only
        // once it has at least one row.
        HomeWeather.waitFor(() -> activity.findViewById(R.id.list) != null && ((ListView) activity.findViewById(R.id.list)).getCount() > 0);

        assertEquals("Home", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(homeName, ((TextView) activity.findViewById(R.id.current_location_title)).getText().toString());
        // The landscape label is polled because it may change after setup.
        HomeWeather.waitFor(() -> "Photo".equals(((TextView) activity.findViewById(R.id.landscape_value)).getText().toString()));
        ListView sources = activity.findViewById(R.id.list);
        // Row 0 is the current-weather choice; the cast relies on the adapter's items being
        // ChoiceItem2.
        ChoiceItem2 current = (ChoiceItem2) sources.getItemAtPosition(0);
        assertEquals("Current weather", current.title);
        assertEquals("METAR", current.summary); // the default current source, by its name
    }
}
