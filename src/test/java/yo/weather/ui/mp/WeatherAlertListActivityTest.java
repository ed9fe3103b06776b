/*
 * Downloads the current weather of one location through a WeatherLoadTask so that the alert list,
 * which reads the weather cache, has data. It opens the alert list for that location and checks it
 * holds one alert and the location header. It then takes the text of the alert's title from the
 * rows, opens the single-alert screen by the alert's id, and waits until that screen's title
 * equals it. The local waitFor pumps the main looper while polling each condition.
 */
package yo.weather.ui.mp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.LandscapeListAdapter;
import unnamed.WeatherAlert;
import unnamed.WeatherLoadTask;
import unnamed.WeatherRequest;
import unnamed.WeatherRequestCache;
import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The alerts of a location, as the servers report them with its current weather, and one alert. */
@RunWith(AppTestRunner.class)
public class WeatherAlertListActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theListShowsTheLocationsAlerts() {
        // The list reads the weather cache: the location's current weather was downloaded before.
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        // The task queue must be ready before a weather request can be built from its cache.
        waitFor(AuthorLandscapeState.taskQueue::isReady);
        // The location's header must read London in both screens below.
        WeatherRequest request = WeatherRequestCache.getRequest("gn:2643743", "current");
        request.clientItem = "alertsNotification";
        WeatherLoadTask load = new WeatherLoadTask(request);
        load.start();
        // The list shows only what is cached, so the download must finish before the activity is
        // built.
        waitFor(load::isFinished);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherAlertListActivity.class);
        intent.putExtra("abstractId", "gn:2643743");
        WeatherAlertListActivity list = Robolectric.buildActivity(WeatherAlertListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(2131362506);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("London", ((TextView) list.findViewById(2131361945)).getText().toString());
        List<String> texts = new ArrayList<>();
        collectTexts(rows, texts);
        // Picks the alert's title among all visible texts, such as "Heat: up to 31 C" or "Frost:
        // down to -4 C"; get() throws NoSuchElementException if none matches.
        String title = texts.stream().filter(t -> t.matches("(Heat: up to|Frost: down to) -?\\d+ C")).findFirst().get();

        // One alert, by its id: the screen takes its title.
        WeatherAlert alert = (WeatherAlert) ((LandscapeListAdapter) rows.getAdapter()).model.sortedAlerts.get(0);
        intent = new Intent(RuntimeEnvironment.getApplication(), WeatherAlertActivity.class);
        intent.putExtra("abstractId", "gn:2643743");
        intent.putExtra("alertId", alert.id);
        WeatherAlertActivity one = Robolectric.buildActivity(WeatherAlertActivity.class, intent).setup().get();
        // The title is set after the alert loads, so the test waits for it; String.valueOf turns a
        // null title into "null" instead of throwing.
        waitFor(() -> title.equals(String.valueOf(one.getTitle())));
        assertEquals(title, one.getTitle().toString());
        assertEquals("London", ((TextView) one.findViewById(2131361945)).getText().toString());
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls for up to 30 seconds, idling the looper and sleeping 20 ms per round; on timeout
        // it returns quietly and the caller's assertion fails.
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && !condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }

    /**
     * Collects non-empty texts depth-first in child order, skipping any view that is not VISIBLE
     * together with everything inside it, so hidden labels cannot match the title pattern.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
