/*
 * Runs DownloadGeoLocationInfoWorker once with the input data of a GPS fix. It then checks that
 * the model's geo location and the location info cache both name the place the servers report for
 * that fix. The worker is started directly through the test builder, and the main looper is pumped
 * until its future ends.
 */
package yo.host.worker;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AuthorLandscapeState;
import unnamed.LocationInfoCache;
import unnamed.LocationManager2;
import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The work that GeoLocationInfoWorker enqueues for a GPS fix: it downloads the info of the place there. */
@RunWith(AppTestRunner.class)
public class DownloadGeoLocationInfoWorkerTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test(timeout = 60000)
    public void downloadsTheInfoOfTheGpsPlaceAndMakesItTheGeoLocation() throws Exception {
        // Latitude 35.7 and longitude 139.7 are the fix, and the test expects them to resolve to
        // gn:1850147 named Tokyo. Altitude, accuracy and clientItem are passed as given.
        Data input = new Data.Builder().putDouble("latitude", 35.7).putDouble("longitude", 139.7).putDouble("altitude", 40)
                .putDouble("accuracy", 20).putString("clientItem", "wlid").build();
        ListenableWorker worker = TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), DownloadGeoLocationInfoWorker.class)
                .setInputData(input).build();
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // Idles the main looper every 20 ms for up to 30 seconds. If the work is still running
        // after that, result.get() below waits for it, bounded by the 60-second test timeout.
        for (long end = System.currentTimeMillis() + 30000; !result.isDone() && System.currentTimeMillis() < end; SystemClock.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ListenableWorker.Result.success(), result.get());
        // The cast to LocationManager2 is needed to read geoLocationInfo, which the worker must
        // have set.
        LocationManager2 locations = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
        assertEquals("gn:1850147", locations.geoLocationInfo.locationId);
        assertEquals("Tokyo", LocationInfoCache.getOrNull("gn:1850147").getName());
    }
}
