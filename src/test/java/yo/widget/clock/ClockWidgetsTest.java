package yo.widget.clock;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import android.view.View;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.widget.WidgetJob;

/**
 * The clock and small clock widgets, configured for the home, show its name and temperature
 * (native graphics: the clock's text is fitted to the widget by measuring its glyphs).
 */
@RunWith(AppTestRunner.class)
@Config(shadows = WidgetJob.PlainWallpaperManager.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWidgetsTest {
    @BeforeClass
    public static void startServers() throws IOException {
        WidgetJob.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void clockWidgetsShowTheHomeAndItsTemperature() throws Exception {
        // create returns only once the temperature view shows the expected value, or after its 30
        // s wait. The assertions then check that exactly one shown view carries each id.
        View clock = WidgetJob.create(15, ClockWidgetConfigurationActivity.class, ClockWidgetProvider.class);
        assertEquals(singletonList("Oxford"), WidgetJob.texts(clock, "location_name"));
        assertEquals(singletonList(WidgetJob.homeTemperature()), WidgetJob.texts(clock, "temperature"));
        // A different id (16) keeps the second widget's binding apart from the first in the same
        // AppWidgetManager.
        View small = WidgetJob.create(16, ClockSmallWidgetConfigurationActivity.class, ClockSmallWidgetProvider.class);
        assertEquals(singletonList("Oxford"), WidgetJob.texts(small, "location_name"));
        assertEquals(singletonList(WidgetJob.homeTemperature()), WidgetJob.texts(small, "temperature"));
    }
}
