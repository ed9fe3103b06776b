/*
 * Schedules a one-time WorkManager job that runs DownloadLocationInfoWorker for a location id,
 * with the id and client item as input. The job runs only while the network is connected and
 * retries with exponential backoff.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import rs.core.MpLoggerKt;

import yo.host.worker.DownloadLocationInfoWorker;

public abstract class LocationDownloader {

    public static void enqueueLocationDownload(String resolvedId, String clientItem) {
        MpLoggerKt.p("download(), resolvedId=".concat(resolvedId));
        AuthorLandscapeState state = AuthorLandscapeState.INSTANCE;
        WorkManager workManager = WorkManager.getInstance(AuthorLandscapeState.getApplication());
        workManager.getClass();
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        Data inputData = new Data.Builder().putString("resolvedId", resolvedId).putString("clientItem", clientItem).build();
        // Exponential backoff begins at 5000 ms and doubles with each retry.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(DownloadLocationInfoWorker.class).setInputData(inputData).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5000L, TimeUnit.MILLISECONDS).setConstraints(constraints).build();
        if (DeviceQuirks.workEnabled) {
            // The unique work name is resolvedId and the policy is KEEP, so a request for an id
            // with pending work is dropped. When DeviceQuirks.workEnabled is false, the request is
            // built but never enqueued.
            workManager.enqueueUniqueWork(resolvedId, ExistingWorkPolicy.KEEP, request);
        }
    }
}
