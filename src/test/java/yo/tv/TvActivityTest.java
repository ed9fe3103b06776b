package yo.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.DeviceProfile;
import unnamed.GlSurfaceHost;
import unnamed.LocationNavigationFragment;
import unnamed.ToggleController;
import yo.app.R;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The TV home on a leanback device: the landscape window, and the location dock it opens. */
@RunWith(TvDeviceRunner.class)
public class TvActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theTvHomeShowsTheLandscapeAndTheLocationDock() {
        assertTrue(DeviceProfile.isTv);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.LEANBACK_LAUNCHER");
        TvActivity activity = Robolectric.buildActivity(TvActivity.class, launch).setup().get();
        // The home shows once the host has loaded.
        HomeWeather.waitFor(() -> AuthorLandscapeState.loadTask.isFinished()
                && activity.getSupportFragmentManager().findFragmentById(R.id.tv_root_fragment) != null);
        ToggleController root = (ToggleController) activity.getSupportFragmentManager().findFragmentById(R.id.tv_root_fragment);
        ViewGroup content = root.contentFragment.getView().findViewById(R.id.main_content);
        assertTrue(content.getChildAt(0) instanceof GlSurfaceHost);

        // The window's location button opens the dock: the home location first, then the recent ones.
        root.contentFragment.window.toggleNavigation();
        ShadowLooper.idleMainLooper();
        LocationNavigationFragment dock = root.navigationFragment;
        assertEquals(View.VISIBLE, dock.getView().getVisibility());
        View first = dock.locationList.getLayoutManager().findViewByPosition(0);
        assertEquals("Oxford", ((TextView) first.findViewById(R.id.location_label)).getText().toString());
        assertTrue(dock.locationList.getAdapter().getItemCount() > 1);

        // A recent location, chosen in the dock (its row, then the menu's select button), is the one shown.
        View second = dock.locationList.getLayoutManager().findViewByPosition(1);
        String chosen = ((TextView) second.findViewById(R.id.location_label)).getText().toString();
        second.performClick();
        dock.locationMenu.selectButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(chosen, ((TextView) dock.locationList.getLayoutManager().findViewByPosition(0).findViewById(R.id.location_label)).getText().toString());
    }
}
