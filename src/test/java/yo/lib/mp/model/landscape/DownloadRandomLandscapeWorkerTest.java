/*
 * Drives DownloadRandomLandscapeWorker and the FileDownloadWorker requests it enqueues end to end
 * under Robolectric, against servers started once for the class. The test loads the model, waits
 * for YoModel.loadTask to clear and runs the landscape worker. It checks the manifest in the cache
 * folder and the random controller's next id, then finds the enqueued FileDownloadWorker requests
 * by tag. Each request's stored input is read from WorkManager's database and used to run a
 * FileDownloadWorker. At the end, photo.jpg must decode as an image and mask.png must exist.
 */
package yo.lib.mp.model.landscape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rs.core.system.FileDownloadWorker;
import unnamed.AuthorLandscapeState;
import yo.activity.AppTestRunner;
import yo.lib.mp.model.YoModel;
import yo.stub.ServerStandIn;
import yo.activity.HomeWeather;

/**
 * The "random_landscape_download" work, run once the model has loaded: the server names a photo
 * landscape, its manifest is downloaded, it becomes the next random landscape and a file download
 * work is enqueued for each of its pictures, which downloads the file into the landscape's cache
 * folder.
 */
@RunWith(AppTestRunner.class)
public class DownloadRandomLandscapeWorkerTest {
    @BeforeClass
    public static void startServers() throws IOException {
        HomeWeather.startServers();
    }

    @AfterClass
    public static void stopServers() {
        ServerStandIn.stop();
    }

    @Test(timeout = 90000)
    public void downloadsTheManifestThenEachPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AuthorLandscapeState.loadModel();
        // Waiting until YoModel.loadTask is null orders the worker run after the model load.
        HomeWeather.waitFor(() -> YoModel.loadTask == null);
        assertEquals(ListenableWorker.Result.success(), run(TestListenableWorkerBuilder.from(context, DownloadRandomLandscapeWorker.class).build()));
        // The cache folder and the full photo landscape id are both derived through
        // LandscapeServer from ServerStandIn.RANDOM_LANDSCAPE written as a decimal string.
        String shortId = String.valueOf(ServerStandIn.RANDOM_LANDSCAPE);
        File dir = new File(LandscapeServer.resolveCachePath(shortId));
        assertTrue(new File(dir, "landscape.ywlj").isFile());
        assertEquals(LandscapeServer.resolvePhotoLandscapeId(shortId), YoModel.landscapeManager.getRandomController().getNextId());

        List<WorkInfo> downloads = WorkManager.getInstance(context).getWorkInfos(WorkQuery.Builder.fromTags(List.of(FileDownloadWorker.class.getName()))
                .addStates(List.of(WorkInfo.State.ENQUEUED)).build()).get();
        // Exactly two requests must still be ENQUEUED, matching the two pictures, photo.jpg and
        // mask.png, that are checked at the end.
        assertEquals(2, downloads.size());
        for (WorkInfo download : downloads) {
            // Each request's input as WorkManager keeps it (its database is read off the main thread).
            Data input = Executors.newSingleThreadExecutor().submit(() -> WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
                    .getWorkSpec(download.getId().toString()).input).get();
            // The input read from each work spec is passed on unchanged, so each
            // FileDownloadWorker gets exactly what the landscape worker requested.
            assertEquals(ListenableWorker.Result.success(), run(TestListenableWorkerBuilder.from(context, FileDownloadWorker.class).setInputData(input).build()));
        }
        // ImageIO.read returns null for data it cannot decode, so the not-null check proves
        // photo.jpg holds a readable image, not just that the file exists.
        assertNotNull(javax.imageio.ImageIO.read(new File(dir, "photo.jpg")));
        assertTrue(new File(dir, "mask.png").isFile());
    }

    /**
     * Starts the worker and pumps the main looper every 20 ms for up to 30 s until its future is
     * done. get() then returns the result, or throws an ExecutionException if the work failed.
     */
    private static ListenableWorker.Result run(ListenableWorker worker) throws Exception {
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        for (long end = System.currentTimeMillis() + 30000; !result.isDone() && System.currentTimeMillis() < end; SystemClock.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        return result.get();
    }
}
