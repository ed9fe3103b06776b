/*
 * Schedules a one-time WorkManager download of geo-location info for a location fix and tracks
 * whether that download is still pending. enqueueDownload stores the fix and enqueues unique work
 * named "download-geo-location-info". isDownloadPending reads that work's state, and refresh uses
 * it to drop the stored fix once the work is neither enqueued nor running.
 */
package unnamed;

import android.content.Context;
import android.location.Location;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import rs.core.MpLoggerKt;

import yo.host.worker.DownloadGeoLocationInfoWorker;

public final class GeoLocationInfoWorker {
    /**
     * Fix of the last scheduled download. It is set by enqueueDownload and cleared by refresh, and
     * it must be non-null for a download to count as pending.
     */
    public LocationHolder location;

    public final boolean isDownloadPending() {
        // Blocks the calling thread on future.get until WorkManager answers.
        Context application = AuthorLandscapeState.getApplication();
        WorkManager wm = WorkManager.getInstance(application);
        Future future = wm.getWorkInfosForUniqueWork("download-geo-location-info");
        try {
            List list = (List) future.get();
            // No work was ever enqueued under this name.
            if (list.size() == 0) {
                return false;
            }
            // Only the first WorkInfo is checked, and only ENQUEUED or RUNNING count as pending.
            WorkInfo.State state = ((WorkInfo) list.get(0)).getState();
            if (state != WorkInfo.State.ENQUEUED && state != WorkInfo.State.RUNNING) {
                return false;
            }
        } catch (ExecutionException e) {
            // A failed or interrupted query is reported and treated as not pending.
            DebugLog.report(e);
            return false;
        } catch (InterruptedException e) {
            DebugLog.report(e);
            return false;
        }
        return this.location != null;
    }

    public final void enqueueDownload(LocationHolder location) {
        this.location = location;
        Location direction = location.location;
        double latitude = direction.getLatitude();
        double longitude = direction.getLongitude();
        double altitude = direction.getAltitude();
        float accuracy = direction.getAccuracy();
        MpLoggerKt.p("DownloadGeoLocationInfoWorker.download(), scheduling...");
        Context application = AuthorLandscapeState.getApplication();
        WorkManager workManager = WorkManager.getInstance(application);
        // The fix's accuracy is widened to a double, and a fixed clientItem tag goes along with
        // the coordinates.
        Data inputData = new Data.Builder().putDouble("latitude", latitude).putDouble("longitude", longitude).putDouble("altitude", altitude).putDouble("accuracy", (double) accuracy).putString("clientItem", "wlid").build();
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        // The work runs only with a network connection and retries with exponential backoff
        // starting at 5000 ms.
        OneTimeWorkRequest request = (new OneTimeWorkRequest.Builder(DownloadGeoLocationInfoWorker.class)).setInputData(inputData).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 5000L, TimeUnit.MILLISECONDS).setConstraints(constraints).build();
        // a newer request replaces any download still queued
        if (DeviceQuirks.workManagerAvailable) {
            // When workManagerAvailable is false, nothing is enqueued, but the fix is still
            // stored.
            workManager.enqueueUniqueWork("download-geo-location-info", ExistingWorkPolicy.REPLACE, request);
        }
    }

    /**
     * Forgets the location of a download that is no longer queued or running, before a new fix is
     * handled (LocationChangeHandler).
     */
    public final void refresh() {
        // A failed state query also counts as not pending here, so it clears the stored fix as
        // well.
        if (this.location != null && !isDownloadPending()) {
            this.location = null;
        }
    }
}
