package yo.notification;

import android.os.SystemClock;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.ServerConfig2;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;

/**
 * For the notification tests: the servers' stand-in on this machine, the host loaded, and a fixed
 * home that the stand-in knows (London), as the user picks it.
 */
public final class HomeWeather {
    public static final String HOME = "gn:2643743";

    private HomeWeather() {
    }

    public static void startServers() throws IOException {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        int port = ServerStandIn.start(0);
        ServerConfig2.defaultDomain = "localhost:" + port;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** Loads the host as the app's components do, then fixes the home. */
    public static void loadHostWithHome() {
        AuthorLandscapeState.initialize();
        idleUntil(AuthorLandscapeState.loadTask::isFinished, 20000);
        YoModel.INSTANCE.getLocationManager().setHomeLocationId(HOME);
        YoModel.INSTANCE.getLocationManager().apply();
    }

    /** Runs the main looper (the model's work posts back to it) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
