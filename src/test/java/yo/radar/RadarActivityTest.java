package yo.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AuthorLandscapeState;
import unnamed.PrecipRadarLayer;
import unnamed.RadarFragment;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

@RunWith(AppTestRunner.class)
public class RadarActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theRadarIsSetUpForTheHome() {
        // The radar opens from the main window, once the host has loaded and the home is known.
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        HomeWeather.waitFor(AuthorLandscapeState.taskQueue::isReady);
        YoModel.INSTANCE.getLocationManager().setHomeLocationId("gn:2640729");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class);
        RadarActivity activity = Robolectric.buildActivity(RadarActivity.class, intent).setup().get();
        HomeWeather.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RadarFragment);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        RadarFragment fragment = (RadarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The radar is set up for the home (Oxford, in the EU radar's region), one moment on the time line.
        assertEquals("gn:2640729", fragment.viewModel.label);
        assertEquals(51.75, fragment.viewModel.location.latitude, 0.01);
        assertEquals(-1.26, fragment.viewModel.location.longitude, 0.01);
        assertEquals(PrecipRadarLayer.FORECA_EU_RADAR, fragment.viewModel.getRadarType());
        assertEquals(1, fragment.viewModel.history.size());
        assertFalse(fragment.playButton.isEnabled());
        // Without Play services the map never becomes ready, so no overlays are set up.
        assertFalse(fragment.map.isMapReady());
        assertNull(fragment.tileOverlayController);
    }
}
