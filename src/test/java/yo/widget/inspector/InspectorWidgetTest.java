package yo.widget.inspector;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.widget.WidgetJob;

/** The inspector widget, configured for the home, shows its name and weather, and fits a new size; one for Tokyo shows Tokyo's sun times. */
@RunWith(AppTestRunner.class)
@Config(shadows = WidgetJob.PlainWallpaperManager.class)
// The widget fits its temperature to its size with real text bounds (TextFitter).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // The user makes the widget lower (110 dp): the host sends the new size, and the widget
        // drops its fourth line (sunrise, sunset) at once.
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 250);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 320);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 110);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 110);
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager.getInstance(context).updateAppWidgetOptions(14, size);
        new InspectorWidgetProvider().onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 14).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, size));
        WidgetJob.idleUntil(() -> WidgetJob.texts(WidgetJob.views(14), "sunset").isEmpty(), 5000);
        assertEquals(emptyList(), WidgetJob.texts(WidgetJob.views(14), "sunset"));
        assertEquals(singletonList("Oxford"), WidgetJob.texts(WidgetJob.views(14), "location_name"));

        // A second widget, for Tokyo (GMT+9): its sunrise is in the local morning and its sunset in
        // the local afternoon, all year round (not at the GMT hours).
        ServerStandIn.Place tokyo = ServerStandIn.PLACES.get(4);
        views = WidgetJob.create(15, InspectorWidgetConfigurationActivity.class, InspectorWidgetProvider.class, "temperature", tokyo);
        assertEquals(singletonList("Tokyo"), WidgetJob.texts(views, "location_name"));
        String sunrise = WidgetJob.texts(views, "sunrise").get(0), sunset = WidgetJob.texts(views, "sunset").get(0);
        assertTrue(sunrise, sunrise.matches("Sunrise [4-6]:[0-9]{2} am"));
        assertTrue(sunset, sunset.matches("Sunset [4-7]:[0-9]{2} pm"));
    }
}
