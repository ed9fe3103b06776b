package yo.widget;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AuthorLandscapeState;
import unnamed.WidgetController;
import yo.activity.AppTestRunner;
import yo.host.YoWindowApplication;
import yo.stub.ServerStandIn;
import yo.widget.small.NanoWidgetProvider;

/**
 * The host's load restores the widgets that the home screen still has, unstarted (AppHost); the
 * service starts them, and a started widget loads its weather and shows it.
 */
@RunWith(AppTestRunner.class)
public class WidgetUpdateServiceTest {
    @BeforeClass
    public static void startServers() throws IOException {
        WidgetJob.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theServiceStartsTheRestoredWidgets() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The binding must precede initialize(), so that the host's load finds the widget id.
        Shadows.shadowOf(manager).bindAppWidgetId(21, new ComponentName(app, NanoWidgetProvider.class));
        AuthorLandscapeState.initialize();
        WidgetJob.idleUntil(AuthorLandscapeState.loadTask::isFinished, 30000);
        WidgetController restored = AuthorLandscapeState.getUiState().onWidgetCreate((YoWindowApplication) app, 2, 21);
        assertFalse(restored.started);

        // Runs onCreate, then onStartCommand with flags 0 and start id 1, synchronously, so
        // started can be asserted right after.
        Robolectric.buildService(WidgetUpdateService.class).create().startCommand(0, 1);
        assertTrue(restored.started);
        // Waits up to 30 s, because the weather loads asynchronously after the start.
        WidgetJob.idleUntil(() -> WidgetJob.texts(Shadows.shadowOf(manager).getViewFor(21), "temperature")
                .contains(WidgetJob.homeTemperature()), 30000);
        View views = Shadows.shadowOf(manager).getViewFor(21);
        assertEquals(singletonList("Oxford"), WidgetJob.texts(views, "location_name"));
        assertEquals(singletonList(WidgetJob.homeTemperature()), WidgetJob.texts(views, "temperature"));
    }
}
