package yo.tv.landscapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import yo.app.R;
import yo.host.ui.landscape.card.LandscapeCardActivity;
import yo.stub.ServerStandIn;
import yo.tv.TvDeviceRunner;
import yo.activity.HomeWeather;

/** The TV landscape chooser, as the TV home opens it: rows of landscapes; a card's Open returns its landscape. */
@RunWith(TvDeviceRunner.class)
public class TvLandscapeOrganizerActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theRowsListTheLandscapesAndACardPicksOne() {
        // The extras preselect "com.yowindow.village" and turn selection mode on, with the open
        // and camera options off.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvLandscapeOrganizerActivity.class);
        intent.putExtra("openEnabled", false);
        intent.putExtra("selectedLandscapeId", "com.yowindow.village");
        intent.putExtra("extra_open_camera_enabled", false);
        intent.putExtra("extra_landscape_selection_mode", true);
        TvLandscapeOrganizerActivity organizer = Robolectric.buildActivity(TvLandscapeOrganizerActivity.class, intent).setup().get();
        View decor = organizer.getWindow().getDecorView();
        // The rows fill in later than setup, so the test polls for the Village label before it
        // looks anything up.
        idleUntil(() -> findText(decor, "Village") != null);
        assertNotNull(findText(decor, "Live landscapes"));

        clickItem(findText(decor, "Village"));
        // Robolectric only records the started activity; the card is built by hand from that
        // intent, and receiveResult below delivers the card's code and intent as the system would.
        ShadowActivity.IntentForResult card = shadowOf(organizer).getNextStartedActivityForResult();
        assertEquals(LandscapeCardActivity.class.getName(), card.intent.getComponent().getClassName());
        Activity cardActivity = Robolectric.buildActivity(LandscapeCardActivity.class, card.intent).setup().get();
        idleUntil(() -> cardActivity.findViewById(R.id.openButton) != null);
        cardActivity.findViewById(R.id.openButton).performClick();
        shadowOf(organizer).receiveResult(card.intent, shadowOf(cardActivity).getResultCode(), shadowOf(cardActivity).getResultIntent());
        ShadowLooper.idleMainLooper();
        assertTrue(organizer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(organizer).getResultCode());
        // The id comes from the card's result intent, and it differs from the preselected id
        // passed in.
        assertEquals("com.yowindow.village2", shadowOf(organizer).getResultIntent().getStringExtra("selectedLandscapeId"));
    }

    /**
     * Polls for up to 30 seconds and returns quietly on timeout, so a failure surfaces at the
     * caller's next lookup.
     */
    private static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }

    /**
     * performClick returns true only when a click listener ran, so the loop climbs from the label
     * to the first ancestor that handles the click, such as its row.
     */
    private static void clickItem(View view) {
        while (!view.performClick()) {
            view = (View) view.getParent();
        }
    }

    /**
     * Depth-first, parent before children, and returns the first TextView whose text equals the
     * string exactly, or null if there is none; contentEquals compares any CharSequence, so styled
     * text also matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
