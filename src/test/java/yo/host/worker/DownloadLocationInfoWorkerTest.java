/*
 * Runs DownloadLocationInfoWorker once for a single resolved id and checks that the location info
 * cache is filled from the servers. Because the cache is first checked empty for that id, a pass
 * shows the worker itself stored the entry.
 */
package yo.host.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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

import unnamed.LocationInfoCache;
import yo.activity.AppTestRunner;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/** The work that LocationDownloader enqueues: it downloads a location's info into the info cache. */
@RunWith(AppTestRunner.class)
public class DownloadLocationInfoWorkerTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test(timeout = 60000)
    public void downloadsTheLocationInfoIntoTheCache() throws Exception {
        // Starting empty matters: an entry already cached would let the final check pass even if
        // the worker did nothing.
        assertNull(LocationInfoCache.getOrNull("gn:2988507"));
        // resolvedId names the location to fetch, and clientItem is passed as given.
        Data input = new Data.Builder().putString("resolvedId", "gn:2988507").putString("clientItem", "widget").build();
        ListenableWorker worker = TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), DownloadLocationInfoWorker.class)
                .setInputData(input).build();
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        // Idles the main looper every 20 ms for up to 30 seconds, then get() waits out any
        // remaining work within the 60-second timeout.
        for (long end = System.currentTimeMillis() + 30000; !result.isDone() && System.currentTimeMillis() < end; SystemClock.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ListenableWorker.Result.success(), result.get());
        // The cache is keyed by the same resolved id given as input.
        assertEquals("Paris", LocationInfoCache.getOrNull("gn:2988507").getName());
    }
}
