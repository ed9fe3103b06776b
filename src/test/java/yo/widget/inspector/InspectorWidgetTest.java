package yo.widget.inspector;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.widget.WidgetJob;

/** The inspector widget, configured for the home, shows its name and temperature. */
@RunWith(AppTestRunner.class)
@Config(shadows = WidgetJob.PlainWallpaperManager.class)
public class InspectorWidgetTest {
    @BeforeClass
    public static void startServers() throws IOException {
        WidgetJob.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void inspectorWidgetShowsTheHomeAndItsWeather() throws Exception {
        View views = WidgetJob.create(14, InspectorWidgetConfigurationActivity.class, InspectorWidgetProvider.class);
        assertEquals(singletonList("Oxford"), WidgetJob.texts(views, "location_name"));
        assertEquals(singletonList(WidgetJob.homeTemperature()), WidgetJob.texts(views, "temperature"));
        // The details: the sea-level pressure, the feels-like from the air temperature and wind
        // (wind chill at or below 10 C, F here), the sunset in the afternoon and the age of the data.
        assertTrue(WidgetJob.texts(views, "pressure").get(0).matches("Pressure [0-9.]+ \\S+"));
        long now = System.currentTimeMillis();
        double t = ServerStandIn.temperature(ServerStandIn.DEFAULT_HOME, now);
        double v = Math.pow(ServerStandIn.windSpeed(ServerStandIn.DEFAULT_HOME, now) * 3.6, 0.16);
        double feels = t > 10 ? t : 13.12 + 0.6215 * t - 11.37 * v + 0.3965 * t * v;
        if (t < 20) { // above, humidity counts
            assertEquals(feels * 9 / 5 + 32, Double.parseDouble(WidgetJob.texts(views, "feels_like").get(0).replaceAll("[^-0-9]", "")), 1.5);
        }
        assertTrue(WidgetJob.texts(views, "sunset").get(0).matches("Sunset [0-9]+:[0-9]{2} pm"));
        assertTrue(WidgetJob.texts(views, "update_time").get(0).matches("[0-9]+ min ago|Just now"));
    }
}
