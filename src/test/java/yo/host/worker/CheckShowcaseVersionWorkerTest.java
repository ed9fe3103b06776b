/*
 * Runs the showcase-version and new-landscapes workers in a fixed order and reads the showcase
 * model and the notification-pending flag after each run. The first new-landscapes run comes
 * before any showcase is loaded, so it must leave the flag clear. The version check then loads two
 * groups, and a check right after finds nothing new. Raising ServerStandIn.showcaseGroups to three
 * makes the next version check load three groups, and only then does the new-landscapes check set
 * the flag. Each step relies on what the previous run stored.
 */
package yo.host.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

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

import unnamed.GarbageMonitor;
import yo.activity.AppTestRunner;
import yo.lib.mp.model.YoModel;
import yo.lib.mp.model.landscape.showcase.ShowcaseModel;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The periodic "showcase" work loads the landscape showcase, and again when the server's version
 * changes; the new-landscapes check then finds the group that came new and marks its notification
 * pending. Run before any showcase has loaded, the new-landscapes check ends with nothing to check.
 */
@RunWith(AppTestRunner.class)
public class CheckShowcaseVersionWorkerTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
        // The test raises this static count to 3, so it is set back to 2 for any class that runs
        // later.
        ServerStandIn.showcaseGroups = 2;
    }

    @Test(timeout = 90000)
    public void aNewShowcaseVersionIsLoadedAndItsNewGroupFound() throws Exception {
        assertEquals(ListenableWorker.Result.success(), run(CheckNewLandscapesWorker.class));
        assertFalse(GarbageMonitor.getBoolean("new_landscapes_notification_pending", false));
        assertEquals(ListenableWorker.Result.success(), run(CheckShowcaseVersionWorker.class));
        // The model is fetched once; the later size check on this same reference needs the reload
        // to update this object.
        ShowcaseModel showcase = YoModel.INSTANCE.getShowcaseRepo().getShowcaseModel();
        assertEquals(2, showcase.getGroups().size());
        assertEquals(ListenableWorker.Result.success(), run(CheckNewLandscapesWorker.class));
        assertFalse(GarbageMonitor.getBoolean("new_landscapes_notification_pending", false));

        // With a third group served, the next version check must load three groups, and that new
        // group is what the following check finds.
        ServerStandIn.showcaseGroups = 3;
        assertEquals(ListenableWorker.Result.success(), run(CheckShowcaseVersionWorker.class));
        assertEquals(3, showcase.getGroups().size());
        assertEquals(ListenableWorker.Result.success(), run(CheckNewLandscapesWorker.class));
        assertTrue(GarbageMonitor.getBoolean("new_landscapes_notification_pending", false));
    }

    /**
     * Starts the worker directly through the test builder, without WorkManager scheduling, then
     * idles the main looper every 20 ms for up to 30 seconds until its future completes. A future
     * still pending fails with the worker's simple name; otherwise its Result is returned, and
     * get() does not wait because isDone already held.
     */
    private static ListenableWorker.Result run(Class<? extends ListenableWorker> type) throws Exception {
        ListenableFuture<ListenableWorker.Result> result = TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), type).build().startWork();
        for (long end = System.currentTimeMillis() + 30000; !result.isDone() && System.currentTimeMillis() < end; SystemClock.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(type.getSimpleName() + " has not ended", result.isDone());
        return result.get();
    }
}
