package yo.host.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.WeatherRequestCache;
import yo.activity.AppTestRunner;

/** The periodic "weather_cache" work: it deletes the weather cache's files older than seven days. */
@RunWith(AppTestRunner.class)
public class WeatherCachePurgeWorkerTest {
    @Test
    public void removesOnlyWeekOldCacheFiles() throws Exception {
        File dir = new File(WeatherRequestCache.cacheDirPath);
        File old = file(dir, "old.json", System.currentTimeMillis() - 8 * 86400000L);
        File fresh = file(dir, "fresh.json", System.currentTimeMillis() - 86400000L);

        ListenableWorker worker = TestListenableWorkerBuilder.from(RuntimeEnvironment.getApplication(), WeatherCachePurgeWorker.class).build();
        ListenableFuture<ListenableWorker.Result> result = worker.startWork();
        for (long end = System.currentTimeMillis() + 30000; !result.isDone() && System.currentTimeMillis() < end; SystemClock.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(ListenableWorker.Result.success(), result.get());
        assertFalse(old.exists());
        assertTrue(fresh.exists());
    }

    private static File file(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        f.createNewFile();
        f.setLastModified(modified);
        return f;
    }
}
