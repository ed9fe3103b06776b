package unnamed;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import yo.host.worker.CheckNewLandscapesWorker;

/**
 * The "new landscapes" notifications: follows the home location's info and, when it changes,
 * has the new-landscapes check run (CheckNewLandscapesWorker).
 */
public final class LandscapeNotificationController {
    public final Context context;
    public LocationInfo locationInfo;
    public final EventHandler5 locationManagerListener = event -> onLocationManagerChange();
    public final EventHandler5 locationInfoListener = event -> requestCheck();

    public LandscapeNotificationController(Context context) {
        this.context = context;
    }

    /** The home location may have changed: follow the new home's info. */
    public final void onLocationManagerChange() {
        LocationManager2 manager = (LocationManager2) AuthorLandscapeState.getModel().locationManager;
        LocationInfo info = LocationInfoCache.get(manager.resolveHomeId());
        if (info == this.locationInfo) {
            return;
        }
        if (this.locationInfo != null) {
            this.locationInfo.changeBus.remove(this.locationInfoListener);
        }
        this.locationInfo = info;
        if (info != null) {
            info.changeBus.add(this.locationInfoListener);
            requestCheck();
        }
    }

    public final void requestCheck() {
        WorkManager.getInstance(this.context).enqueueUniqueWork("checkNewLandscapes",
                androidx.work.ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(CheckNewLandscapesWorker.class));
    }
}
