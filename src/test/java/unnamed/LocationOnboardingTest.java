/*
 * Drives a first start from the location onboarding to a home picked by search. The remote flag
 * and the location feature are set before the activity is built, and the permission prompt is
 * answered with a denial. Each step then polls with HomeWeather.waitFor until the next fragment
 * fills the activity's main container, and only then clicks on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import yo.activity.AppTestRunner;
import yo.activity.MainActivity;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** First start with no location permission and the remote flag on: the location onboarding. */
@RunWith(AppTestRunner.class)
public class LocationOnboardingTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void deniedPermissionAsksAboutTheIpLocationAndNoLetsTheUserPickHome() {
        // Both are set before buildActivity().setup(), so the activity's start already sees them.
        FirebaseRemoteConfig.getInstance().values.put("location_onboarding", "true");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeWeather.waitFor(() -> shown(activity) instanceof LocationPermissionExplanationFragment);

        // The explanation's button triggers the permission request, and the shadow activity
        // records it so the test can read what was asked.
        activity.findViewById(R.id.button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        assertTrue(asked.length > 0);
        // The user denies: IP detection goes on, and its place is offered.
        shadowOf(activity.getApplication()).denyPermissions(asked);
        // Each requested permission is reported as denied, matching the denial already given to
        // the shadow application.
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, asked, denied);
        HomeWeather.waitFor(() -> shown(activity) instanceof LocationConfirmationFragment);
        TextView place = activity.findViewById(R.id.top_text);
        // The place offered in the confirmation's top text is expected to start with London.
        assertTrue(place.getText().toString(), place.getText().toString().startsWith("London"));

        // No: the main window's search opens for home, and the place picked there is home.
        activity.findViewById(R.id.left_button).performClick();
        HomeWeather.waitFor(() -> shown(activity) instanceof MainFragment);
        MainFragment main = (MainFragment) shown(activity);
        // The search fragment and its view only appear after the main fragment is shown, so the
        // test polls for both.
        HomeWeather.waitFor(() -> main.getLocationSearchFragment() != null && main.getLocationSearchFragment().getView() != null);
        View search = main.getLocationSearchFragment().getView();
        ((EditText) search.findViewById(R.id.editor)).setText("Mos");
        ViewGroup list = search.findViewById(R.id.suggestion_list);
        HomeWeather.waitFor(() -> row(list, "Moscow") != null);
        row(list, "Moscow").performClick();
        HomeWeather.waitFor(() -> main.getLocationSearchFragment() == null);
        // Picking Moscow in the search makes it the resolved home.
        assertEquals("gn:524901", YoModel.INSTANCE.getLocationManager().resolveHomeId());
    }

    /** The list's row whose title starts with the name. */
    private static View row(ViewGroup list, String name) {
        // Returns the first row whose title starts with the name, or null while no such row
        // exists, which lets waitFor poll on it.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            if (title != null && title.getText().toString().startsWith(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static Fragment shown(MainActivity activity) {
        // Returns the fragment currently held in the activity's main container, found by
        // fragmentId.
        return activity.getSupportFragmentManager().findFragmentById(activity.fragmentId);
    }
}
