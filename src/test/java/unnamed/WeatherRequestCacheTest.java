package unnamed;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElementKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;
import yo.host.service.OngoingNotificationService;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;

/**
 * A weather error marks the cache changed; its listeners look for the home's weather in the cache
 * (the transient search reads the cache only), so an error is not requested again at once.
 */
@RunWith(AppTestRunner.class)
public class WeatherRequestCacheTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test
    public void aHomeThatTheServerDoesNotKnowIsNotRequestedOverAndOver() throws InterruptedException {
        AuthorLandscapeState.initialize();
        HomeWeather.idleUntil(AuthorLandscapeState.loadTask::isFinished, 20000);
        // London's info under an id that the stand-in answers 404 for.
        String info = ServerStandIn.locationInfo(Map.of("request", "location", "location", HomeWeather.HOME),
                InetAddress.getLoopbackAddress(), System.currentTimeMillis()).replace("2643743", "1");
        LocationInfoCache.put(new LocationInfo(new Location4(JsonElementKt.getJsonObject(
                JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(info)).get("l")))));
        YoModel.INSTANCE.getLocationManager().setHomeLocationId("gn:1");
        YoModel.INSTANCE.getLocationManager().apply();
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.buildService(OngoingNotificationService.class, new Intent(context, OngoingNotificationService.class)).create().startCommand(0, 1);
        int before = ServerStandIn.weatherRequests.get();
        HomeWeather.waitFor(() -> ServerStandIn.weatherRequests.get() > before);
        // 3 s of the main looper on the real clock (Robolectric's SystemClock.sleep would run its
        // clock ahead of the app's, firing the retry timer early).
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        int requests = ServerStandIn.weatherRequests.get() - before;
        assertTrue("weather requests in 3 s: " + requests, requests <= 6);
    }
}
