package yo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AndroidGlView;
import unnamed.LiveMomentModel;
import unnamed.LocationManager2;
import unnamed.MainFragment;
import unnamed.Renderer2;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;

/**
 * Launch intents that name a location (ActivityIntentParser): the main window opens with it, read
 * where the window keeps it: its back stack's location.
 */
@RunWith(AppTestRunner.class)
public class MainActivityIntentTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void theIntentsLocationIsTheOneTheWindowOpens() {
        Intent extra = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("locationId", "gn:2988507");
        assertEquals("gn:2988507", openedLocation(extra));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://yowindow.com/weather?location_id=gn:524901"));
        link.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        assertEquals("gn:524901", openedLocation(link));

        // An id without "gn:" is reported, and the window opens all the same.
        openedLocation(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("locationId", "2643743"));

        // An alert notification always opens home, whatever location it names (by its id once the window is ready).
        Intent alert = new Intent(extra).addCategory("alert_notification");
        LocationManager2 locations = YoModel.INSTANCE.getLocationManager();
        assertEquals(locations.resolveId("#home"), locations.resolveId(openedLocation(alert)));

        // A place other than home keeps its own time: Tokyo's moment is in Tokyo's zone, whatever the device's.
        ActivityController<MainActivity> tokyo = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("locationId", "gn:1850147")).setup();
        MainFragment window = mainFragment(tokyo.get());
        assertTrue(HomeWeather.idleUntil(() -> MainActivityStartTest.stageTexts(window, false).contains("Tokyo"), 90000));
        LiveMomentModel moment = window.getWindowController().getController().model.liveMoment;
        HomeWeather.waitFor(() -> moment.moment.timeZone == 9f);

        // Los Angeles, one of the app's own places, sent to the open window: it shows the place's
        // name and weather on its landscape, the seaside, and its engine goes on drawing.
        ServerStandIn.Place losAngeles = ServerStandIn.LOS_ANGELES;
        tokyo.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("locationId", "gn:" + losAngeles.id));
        boolean shown = HomeWeather.idleUntil(() -> MainActivityStartTest.stageTexts(window, false).contains(losAngeles.name)
                && !Collections.disjoint(MainActivityStartTest.stageTexts(window, false), HomeWeather.shownTemperatures(losAngeles)), 90000);
        assertTrue(losAngeles.name + " " + HomeWeather.shownTemperatures(losAngeles) + " not in " + MainActivityStartTest.stageTexts(window, true), shown);
        assertEquals("com.yowindow.seaside", window.getModel().getMainScreen().getLandscape().getInfo().getId());
        Renderer2 renderer = ((AndroidGlView) window.getModel()).surfaceView.renderer;
        int frames = renderer.frameCounter;
        HomeWeather.waitFor(() -> renderer.frameCounter > frames + 10);
    }

    private static String openedLocation(Intent intent) {
        ActivityController<MainActivity> window = Robolectric.buildActivity(MainActivity.class, intent).setup();
        String locationId = mainFragment(window.get()).getBackStackController().locationId;
        // Each window closes before the next intent opens another.
        window.pause().stop().destroy();
        return locationId;
    }

    private static MainFragment mainFragment(MainActivity activity) {
        long deadline = System.currentTimeMillis() + 30000;
        MainFragment fragment = null;
        while (fragment == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            SystemClock.sleep(20);
            fragment = (MainFragment) activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MainFragment).findFirst().orElse(null);
        }
        assertTrue(fragment != null);
        return fragment;
    }
}
