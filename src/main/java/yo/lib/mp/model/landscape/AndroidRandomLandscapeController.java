/*
 * Schedules the random landscape download as unique WorkManager work named
 * "random_landscape_download" with REPLACE, so each new schedule supersedes any pending one.
 */
package yo.lib.mp.model.landscape;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import java.util.concurrent.TimeUnit;

import rs.core.MpLogger;

import unnamed.DeviceQuirks;
import unnamed.NumberFormats;
import unnamed.ThreadBoundObject;
import unnamed.AppContextHolder;
import unnamed.EngineLocator;

import yo.lib.mp.model.LandscapeManager;

public final class AndroidRandomLandscapeController extends RandomLandscapeController {
    public AndroidRandomLandscapeController(LandscapeManager landscapeManager) {
        super(landscapeManager);
    }

    @Override
    public void doScheduleNextDownload(long delayMs) {
        // Callers must be on the main engine thread.
        EngineLocator.main().checkThread();
        WorkRequest.Builder builder = DownloadRandomLandscapeWorker.Companion.createRequestBuilder();

        // When getRd() is true, the 1-hour linear backoff from createRequestBuilder is replaced by
        // a 10-second one.
        if (MpLogger.INSTANCE.getRd()) {
            builder.setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.SECONDS);
        }
        builder.setInitialDelay(delayMs, TimeUnit.MILLISECONDS);
        WorkManager workManager = WorkManager.getInstance(AppContextHolder.getContext());
        // When workEnabled is false, nothing is enqueued and the call has no effect.
        if (DeviceQuirks.workEnabled) {
            workManager.beginUniqueWork("random_landscape_download", ExistingWorkPolicy.REPLACE, (OneTimeWorkRequest) builder.build()).enqueue();
        }
    }
}
