/*
 * Creates the small and medium widgets for the home and asserts their single name and temperature
 * texts. It then deletes the medium one, waits for its controller to be disposed and checks that
 * the weather model behind it is stopped.
 */
package yo.widget.small;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AuthorLandscapeState;
import unnamed.LandscapeController2;
import unnamed.WidgetController;

import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.widget.WidgetJob;

/** The small and medium widgets, configured for the home, show its name and temperature. */
@RunWith(AppTestRunner.class)
@Config(shadows = WidgetJob.PlainWallpaperManager.class)
public class SmallWidgetsTest {
    @BeforeClass
    public static void startServers() throws IOException {
        WidgetJob.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void smallAndMediumWidgetsShowTheHomeAndItsTemperature() throws Exception {
        View small = WidgetJob.create(11, NanoWidgetConfigurationActivity.class, NanoWidgetProvider.class);
        assertEquals(singletonList("Oxford"), WidgetJob.texts(small, "location_name"));
        assertEquals(singletonList(WidgetJob.homeTemperature()), WidgetJob.texts(small, "temperature"));
        View medium = WidgetJob.create(12, MiniWidgetConfigurationActivity.class, MiniWidgetProvider.class);
        assertEquals(singletonList("Oxford"), WidgetJob.texts(medium, "location_name"));
        assertEquals(singletonList(WidgetJob.homeTemperature()), WidgetJob.texts(medium, "temperature"));
        // A removed widget's controller stops its weather model listening.
        WidgetController controller = AuthorLandscapeState.getWidgetHost().getController(12);
        LandscapeController2 model = (LandscapeController2) controller.presenterHolder.target;
        // Calls the provider directly with id 12 only; the small widget (11) is left in place.
        new MiniWidgetProvider().onDeleted(RuntimeEnvironment.getApplication(), new int[] {12});
        // Disposal may finish later, so the test polls for up to 5 s before checking the model.
        WidgetJob.idleUntil(() -> controller.disposed, 5000);
        assertFalse(model.started);
    }
}
