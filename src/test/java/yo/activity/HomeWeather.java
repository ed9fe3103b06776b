package yo.activity;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.Location2;
import unnamed.LocationInfoLoadTask;
import unnamed.ServerConfig2;
import unnamed.TemperatureFormatter;
import yo.host.ui.options.NotificationSettingsActivity;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;

/**
 * For the jobs' tests: the servers' stand-in on this machine, the host loaded, and a fixed
 * home that the stand-in knows (London), as the user picks it.
 */
public final class HomeWeather {
    public static final String HOME = "gn:2643743";

    private HomeWeather() {
    }

    /**
     * Starts the stand-in on a free port and points the app's server setting at it (and the JVM's
     * HTTP proxy, which resolves the app's server names); returns the port.
     */
    public static int startServers() throws IOException {
        // Android's runtime always has a default handler for uncaught exceptions; a plain JVM has none.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
        int port = ServerStandIn.start(0);
        ServerConfig2.defaultDomain = "localhost:" + port;
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    /** Loads the host as the app's components do, then fixes the home. */
    public static void loadHostWithHome() {
        loadHostWithHome(HOME);
    }

    /**
     * Loads the host as the app's components do, then fixes the home to the given place, its info
     * loaded first as the window's search loads a picked place's (LocationSearchAction kind 13).
     */
    public static void loadHostWithHome(String home) {
        AuthorLandscapeState.initialize();
        idleUntil(AuthorLandscapeState.loadTask::isFinished, 20000);
        loadInfo(home);
        YoModel.INSTANCE.getLocationManager().setHomeLocationId(home);
        YoModel.INSTANCE.getLocationManager().apply();
    }

    /** Loads the place's info as the location search loads a picked place's (LocationSearchAction kind 13). */
    public static void loadInfo(String id) {
        Location2 request = new Location2(id);
        request.clientItem = "LocationSearchController";
        LocationInfoLoadTask info = new LocationInfoLoadTask(request);
        info.start();
        waitFor(info::isFinished);
    }

    /**
     * The user turns a notification on in the notification settings (the host's start turns the
     * rain and temperature-leap notifications off for a new install: Cache kind 23).
     */
    public static void switchOnNotification(String key) {
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
        SwitchPreferenceCompat notification = screen.findPreference(key);
        if (!notification.isChecked()) {
            notification.performClick();
        }
    }

    /** Runs the main looper until the condition holds, for at most 30 s, and asserts that it does. */
    public static void waitFor(BooleanSupplier condition) {
        assertTrue(idleUntil(condition, 30000));
    }

    /**
     * Runs the main looper (the model's work posts back to it) until the condition holds. Robolectric's
     * clock moves on by the real time that passed, as the app's timers and its weather's age run on a
     * device.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        long last = System.currentTimeMillis();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(20));
            long now = System.currentTimeMillis();
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
            last = now;
        }
        return condition.getAsBoolean();
    }

    /**
     * The texts that the app may show for the stand-in's current temperature at the place, as it
     * answered in the last two minutes: its value to a tenth (as the stand-in writes it) in the unit
     * that the app shows (Fahrenheit for a US locale), rounded.
     */
    public static Set<String> shownTemperatures(ServerStandIn.Place place) {
        boolean fahrenheit = "f".equals(TemperatureFormatter.getCurrentUnits().getUnit("temperature"));
        Set<String> texts = new HashSet<>();
        long now = System.currentTimeMillis() + ServerStandIn.clockOffsetMs;
        for (long time = now - 120000; time <= now; time += 1000) {
            double celsius = Double.parseDouble(String.format(Locale.US, "%.1f", ServerStandIn.temperature(place, time)));
            texts.add(Math.round(fahrenheit ? celsius * 9 / 5 + 32 : celsius) + "°");
        }
        return texts;
    }
}
