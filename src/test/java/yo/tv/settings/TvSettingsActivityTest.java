package yo.tv.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.SettingsFragment;
import unnamed.UnitsSettingsFragment;
import unnamed.WeatherProviderFragment;
import unnamed.WeatherRequestCache;
import yo.stub.ServerStandIn;
import yo.tv.TvDeviceRunner;
import yo.activity.HomeWeather;

/** The TV settings, as the TV menu opens them: the guided step lists the settings; Units opens its own step. */
@RunWith(TvDeviceRunner.class)
public class TvSettingsActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theSettingsListTheirEntriesAndUnitsOpensItsStep() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvSettingsActivity.class);
        TvSettingsActivity activity = Robolectric.buildActivity(TvSettingsActivity.class, intent).setup().get();
        // Polls for up to 30 seconds, idling the looper and sleeping 20 ms per round; on timeout
        // the loop just ends and the assertions below fail instead.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && !AuthorLandscapeState.isLoadFinished()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        // The current guided step is the one on top of the fragment manager's stack; right after
        // launch it must be the settings list.
        GuidedStepSupportFragment step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager());
        assertTrue(step instanceof SettingsFragment);
        // containsAll checks membership only, so row order and any extra rows do not matter; a
        // null description concatenates to the text "null".
        assertTrue(texts(step.getActions()).containsAll(List.of("Units: US", "Weather: METAR / met.no", "Sound: 50%", "About: null")));

        // Units opens its step; there the unit system's step switches the units, shown on the way back.
        View decor = activity.getWindow().getDecorView();
        clickItem(findText(decor, "Units"));
        ShadowLooper.idleMainLooper();
        GuidedStepSupportFragment units = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager());
        assertTrue(units instanceof UnitsSettingsFragment);
        // Index 1 is the second row; with US units the temperature reads °F.
        assertEquals("Temperature: \u00b0F", texts(units.getActions()).get(1));
        clickItem(findText(decor, "Unit system"));
        ShadowLooper.idleMainLooper();
        clickItem(findText(decor, "Metric"));
        ShadowLooper.idleMainLooper();
        // Back from the unit system's step returns to the Units step, and the same fragment's
        // actions are read again, now showing Metric and °C.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Unit system: Metric", "Temperature: \u00b0C"), texts(units.getActions()).subList(0, 2));

        // With a current source that has no row here (the phone's NWS), the provider step opens and
        // backing out of it keeps that source.
        WeatherRequestCache.setSourceId("current", "nws");
        // Back from Units returns to the settings list, so Weather is opened fresh with the source
        // just stored.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        clickItem(findText(decor, "Weather"));
        ShadowLooper.idleMainLooper();
        clickItem(findText(decor, "Current weather"));
        ShadowLooper.idleMainLooper();
        assertTrue(GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(activity.getSupportFragmentManager()) instanceof WeatherProviderFragment);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Leaving the provider step without a pick must keep the stored source unchanged.
        assertEquals("nws", WeatherRequestCache.getSourceForRequest("current"));
    }

    private static List<String> texts(List<GuidedAction> actions) {
        List<String> texts = new ArrayList<>();
        // Joins title and description with ": ", the form the assertions compare against.
        for (GuidedAction action : actions) texts.add(action.getTitle() + ": " + action.getDescription());
        return texts;
    }

    private static void clickItem(View view) {
        // performClick returns false when the view has no click listener, so the loop climbs to
        // the first ancestor that handles the click, such as the row around a title text.
        while (!view.performClick()) {
            view = (View) view.getParent();
        }
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * the string, or null when none does; contentEquals compares characters, so "Units" does not
     * match "Unit system".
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
