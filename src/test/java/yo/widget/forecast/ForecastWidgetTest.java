package yo.widget.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.IOException;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.widget.WidgetJob;

/** The forecast widget, configured for the home, shows today's temperature and the next days. */
@RunWith(AppTestRunner.class)
@Config(shadows = WidgetJob.PlainWallpaperManager.class)
public class ForecastWidgetTest {
    @BeforeClass
    public static void startServers() throws IOException {
        WidgetJob.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void forecastWidgetShowsTodayAndTheNextDays() throws Exception {
        View views = WidgetJob.create(13, ForecastWidgetConfigurationActivity.class, ForecastWidgetProvider.class, "day_temperature");
        WidgetJob.idleUntil(() -> WidgetJob.texts(views, "day_temperature").stream().allMatch(t -> t.matches("-?\\d+°")), 30000);
        List<String> temperatures = WidgetJob.texts(views, "day_temperature");
        assertEquals(WidgetJob.homeTemperature(), temperatures.get(0));
        assertEquals(List.of("Today"), WidgetJob.texts(views, "today_name"));
        // The next days, as many as the widget's width holds, each with its temperature.
        assertEquals(temperatures.size() - 1, WidgetJob.texts(views, "day_name").size());
        assertTrue(temperatures.toString(), temperatures.size() > 2 && temperatures.stream().allMatch(t -> t.matches("-?\\d+°")));
    }
}
