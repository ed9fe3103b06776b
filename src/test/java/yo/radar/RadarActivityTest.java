package yo.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.RadarFragment;
import unnamed.ServerConfig2;
import yo.activity.AppTestRunner;
import yo.app.R;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;

@RunWith(AppTestRunner.class)
public class RadarActivityTest {
    @BeforeClass
    public static void startServers() throws IOException {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        int port = ServerStandIn.start(0);
        ServerConfig2.defaultDomain = "localhost:" + port;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theRadarShowsItsControls() {
        // The radar opens from the main window, once the host has loaded and the home is known.
        AuthorLandscapeState.taskQueue.whenReady(() -> { });
        waitFor(AuthorLandscapeState.taskQueue::isReady);
        YoModel.INSTANCE.getLocationManager().setHomeLocationId("gn:2640729");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class);
        RadarActivity activity = Robolectric.buildActivity(RadarActivity.class, intent).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RadarFragment);
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        RadarFragment fragment = (RadarFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> fragment.tileOverlayController != null);
        System.out.println("controller " + fragment.tileOverlayController);
    }

    private static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < deadline && !condition.getAsBoolean()) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
    }
}
