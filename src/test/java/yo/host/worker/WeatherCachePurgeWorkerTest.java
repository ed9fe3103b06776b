/*
 * Checks that starting the host schedules the unique periodic works "showcase" and
 * "weather_cache", and that running the latter deletes old cache files. WorkManager is put in test
 * mode with a synchronous executor before the host starts, so the host's scheduling goes to this
 * test instance. Two files are created and backdated, one by eight days and one by one day. The
 * purge's period is then marked as met, and the old file must vanish while the fresh one stays.
 */
package yo.host.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AuthorLandscapeState;
import unnamed.WeatherRequestCache;
import yo.activity.AppTestRunner;
import yo.activity.HomeWeather;

/**
 * The periodic "weather_cache" work, which the host's start schedules (with the showcase check):
 * it deletes the weather cache's files older than seven days.
 */
@RunWith(AppTestRunner.class)
public class WeatherCachePurgeWorkerTest {
    @Test
    public void theHostsStartSchedulesThePurgeOfWeekOldCacheFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Done before initialize() so that the works the host schedules land in this test
        // WorkManager, whose synchronous executor runs them on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(context, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        File dir = new File(WeatherRequestCache.cacheDirPath);
        // 8 * 86400000 ms is eight days, past the seven-day limit, while the fresh file at one day
        // old is inside it.
        File old = file(dir, "old.json", System.currentTimeMillis() - 8 * 86400000L);
        File fresh = file(dir, "fresh.json", System.currentTimeMillis() - 86400000L);

        AuthorLandscapeState.initialize();
        HomeWeather.waitFor(AuthorLandscapeState.loadTask::isFinished);
        WorkManager workManager = WorkManager.getInstance(context);
        assertEquals(1, workManager.getWorkInfosForUniqueWork("showcase").get().size());
        List<WorkInfo> purge = workManager.getWorkInfosForUniqueWork("weather_cache").get();
        assertEquals(1, purge.size());
        // Its period is over: WorkManager runs the worker.
        WorkManagerTestInitHelper.getTestDriver(context).setPeriodDelayMet(purge.get(0).getId());
        HomeWeather.waitFor(() -> !old.exists());
        assertTrue(fresh.exists());
    }

    /**
     * Creates the directory if needed and an empty file, then sets the file's modification time,
     * which gives the file the age the purge judges.
     */
    private static File file(File dir, String name, long modified) throws IOException {
        dir.mkdirs();
        File f = new File(dir, name);
        // A file left over from an earlier run is kept as it is, and its time is still reset on
        // the next line.
        f.createNewFile();
        f.setLastModified(modified);
        return f;
    }
}
