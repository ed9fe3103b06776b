package yo.weather.ui.mp.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AuthorLandscapeState;
import unnamed.ChoiceItem2;
import unnamed.LocationInfoCache;
import unnamed.OperationResult;
import unnamed.StationItem;
import unnamed.StationWeatherFragment;
import unnamed.StationsMapFragment;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.MapStandIn;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;
import yo.ui.settings.LocationWeatherSettingsActivity;
import yo.weather.ui.mp.CurrentWeatherSettingsActivity;

/** The weather stations around a location, as its current weather settings open the map, and the one picked there. */
@RunWith(AppTestRunner.class)
public class StationsMapActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        // The servers start once for the class and are stopped in stopServers after every test has
        // run.
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aStationPickedOnTheMapBecomesTheLocationsCurrentWeatherSource() throws Exception {
        // An empty task is queued, then the test waits until the queue reports ready, before the
        // location manager is read.
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
        String homeId = YoModel.INSTANCE.getLocationManager().resolveHomeId();
        CurrentWeatherSettingsActivity settings = Robolectric.buildActivity(CurrentWeatherSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CurrentWeatherSettingsActivity.class).putExtra("extra_location_id", homeId)).setup().get();
        // The stations' "Map" opens the map for a station.
        HomeWeather.waitFor(() -> find(settings.getWindow().getDecorView(), "Map") != null);
        find(settings.getWindow().getDecorView(), "Map").performClick();
        // The captured request is used twice: its intent builds the map activity, and later it is
        // passed to receiveResult so the settings can match the result to this request.
        ShadowActivity.IntentForResult opened = Shadows.shadowOf(settings).getNextStartedActivityForResult();
        StationsMapActivity activity = Robolectric.buildActivity(StationsMapActivity.class, opened.intent).setup().get();
        HomeWeather.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(2131362295) instanceof StationsMapFragment);
        StationsMapFragment fragment = (StationsMapFragment) activity.getSupportFragmentManager().findFragmentById(2131362295);
        // The three nearest stations (the stand-in has one at each place), a marker each.
        HomeWeather.waitFor(() -> fragment.viewModel.stateB.value != null);
        // The unchecked cast relies on the loaded state holding an OperationResult whose data is
        // the list of StationItem.
        List<StationItem> stations = (List<StationItem>) ((OperationResult) fragment.viewModel.stateB.value).data;
        assertEquals(3, stations.size());
        // The last map registered in MapStandIn.maps is taken as this fragment's map; its markers
        // arrive after the stations do, hence the wait.
        MapStandIn map = MapStandIn.maps.get(MapStandIn.maps.size() - 1);
        HomeWeather.waitFor(() -> map.markers.size() == 3);
        // London's station first, then back (nothing picked), then Paris's: its weather shows in the sheet.
        assertTrue(map.tapMarker(0));
        View use = fragment.getMapContainer().findViewById(R.id.use_station);
        assertEquals(View.VISIBLE, use.getVisibility());
        // True means the fragment consumed back by clearing the selection, which hides "Use this
        // station" again.
        assertTrue(fragment.onBackPressed());
        assertEquals(View.GONE, use.getVisibility());
        assertEquals("ST2988507", stations.get(1).identifier);
        assertTrue(map.tapMarker(1));
        // Rounds to one decimal as the app does, then converts to Fahrenheit: 12.34 becomes
        // "12.3", 12.3 * 9 / 5 + 32 = 54.14, shown as "54°"; Locale.US keeps a dot that
        // parseDouble accepts.
        double celsius = Double.parseDouble(String.format(Locale.US, "%.1f", ServerStandIn.temperature(ServerStandIn.PLACES.get(1), System.currentTimeMillis())));
        StationWeatherFragment sheet = (StationWeatherFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map_container);
        HomeWeather.waitFor(() -> (Math.round(celsius * 9 / 5 + 32) + "°").contentEquals(sheet.getTemperatureText().getText()));
        // "Use this station" hands it back; the settings keep it for the location.
        use.performClick();
        // -1 is Activity.RESULT_OK.
        assertEquals(-1, Shadows.shadowOf(activity).getResultCode());
        Shadows.shadowOf(settings).receiveResult(opened.intent, -1, Shadows.shadowOf(activity).getResultIntent());
        settings.onBackPressed();
        // The cache is read only after the settings have been left with back.
        assertEquals("ST2988507", LocationInfoCache.get(homeId).station.stationId);
        ListView sources = Robolectric.buildActivity(LocationWeatherSettingsActivity.class).setup().get().findViewById(R.id.root);
        assertTrue(((ChoiceItem2) sources.getItemAtPosition(0)).summary.toString().contains("Paris station"));
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. For a view that is
     * not a ViewGroup, the loop condition fails at once, and null is returned when nothing
     * matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
