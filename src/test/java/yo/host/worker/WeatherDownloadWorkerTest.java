/*
 * Runs WeatherDownloadWorker once under Robolectric against the servers that
 * HomeWeather.startServers brings up, then checks both its result and what it wrote to disk. The
 * class hooks start the servers before any test and stop them through ServerStandIn after all of
 * them, so every test method shares them. The test seeds LocationInfoCache with the location's
 * info, builds the worker with location, request and client-item input, and pumps the main looper
 * until the future finishes. It then reads the cache file and compares its temperature with the
 * one ServerStandIn computes for the same place and time.
 */
package yo.host.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.Location4;
import unnamed.LocationInfo;
import unnamed.LocationInfoCache;
import unnamed.WeatherRequestCache;
import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;
import yo.lib.mp.model.YoModel;

/**
 * The periodic "weather_download:LOCATION/REQUEST" work of WeatherDownloadScheduler: it downloads the
 * location's weather from the server and stores it in the weather cache.
 */
@RunWith(AppTestRunner.class)
public class WeatherDownloadWorkerTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test(timeout = 60000)
    public void downloadsTheCurrentWeatherIntoTheCache() throws Exception {
        // A widget's location other than the home (the scheduler enqueues work only for locations whose info is known).
        String info = ServerStandIn.locationInfo(Map.of("request", "location", "location", "gn:2988507"), InetAddress.getLoopbackAddress(), System.currentTimeMillis());
        // The info answer's "l" object is wrapped as a Location4, then a LocationInfo, and put
        // into LocationInfoCache through AuthorLandscapeState.runWhenFinished.
        AuthorLandscapeState.runWhenFinished(() -> LocationInfoCache.put(new LocationInfo(new Location4(JsonElementKt.getJsonObject(
                JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(info)).get("l"))))));
        Data input = new Data.Builder().putString("locationId", "gn:2988507").putString("requestId", "current").putString("clientItem", "widget").build();
        ListenableWorker worker = TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), WeatherDownloadWorker.class)
                .setInputData(input).build();
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // Polls for up to 30 s, idling the main looper every 20 ms so that work posted there gets
        // to run. If the deadline passes first, result.get() below blocks until the future
        // completes or the 60 s test timeout fails the test.
        for (long end = System.currentTimeMillis() + 30000; !result.isDone() && System.currentTimeMillis() < end; SystemClock.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ListenableWorker.Result.success(), result.get());
        // The cache keeps what it saved in its files (location, request, provider).
        JsonObject saved = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(
                Files.readString(new File(WeatherRequestCache.cacheDirPath, "2988507_current_metar").toPath())));
        // The temperature sits at weather.temperature.value as a JSON primitive, and its string
        // content is parsed as a double.
        JsonObject temperature = JsonElementKt.getJsonObject(JsonElementKt.getJsonObject(saved.get("weather")).get("temperature"));
        // The expected value comes from ServerStandIn for PLACES entry 1 at the current time, a
        // little after the server answered, so the assert allows a difference of up to 0.6.
        double expected = ServerStandIn.temperature(ServerStandIn.PLACES.get(1), System.currentTimeMillis());
        assertEquals(expected, Double.parseDouble(JsonElementKt.getJsonPrimitive(temperature.get("value")).getContent()), 0.6);
        // With the remote config's background limit unset, no provider is limited in the background.
        assertFalse(YoModel.INSTANCE.getRemoteConfig().isProviderLimitedInBackground("metar"));
    }
}
