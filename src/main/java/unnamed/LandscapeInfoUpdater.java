/*
 * Handles the end of a landscape manifest load. It acts only when the load succeeded and the photo
 * landscape task is not disposed. It looks up the loaded landscape's info and records a missing
 * entry in the crash log. For a remote landscape it moves the file expiry forward and may start a
 * server-version check. It then saves both the info and the whole collection.
 */
package unnamed;

import rs.core.MpLogger;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeInfoCollection;
import yo.lib.mp.model.landscape.LandscapeManifestLoadTask;

public final class LandscapeInfoUpdater implements FinishListener {
    public final PhotoLandscapeTask landscapeView;

    public LandscapeInfoUpdater(PhotoLandscapeTask photoLandscapeTask) {
        this.landscapeView = photoLandscapeTask;
    }

    @Override
    public final void onFinish(PendingResponse pendingResponse) {
        // The finished response's target must be a LandscapeManifestLoadTask, or the cast throws
        // ClassCastException.
        LandscapeManifestLoadTask task = (LandscapeManifestLoadTask) pendingResponse.requireTarget();
        if (task.isSuccess()) {
            PhotoLandscapeTask landscapeView = this.landscapeView;
            if (!landscapeView.isDisposed()) {
                LandscapeInfo orNull = LandscapeInfoCollection.getOrNull(task.getLandscapeId());
                if (orNull == null) {
                    CrashlyticsReporter service = Registry.sharedInstance;
                    // A missing info entry is recorded as a non-fatal exception, with the task URL
                    // and landscape id as custom keys, and handling stops there.
                    CrashLog.setCustomKey("url", landscapeView.uri.toString());
                    CrashLog.setCustomKey("loadTask.getLandscapeId()", task.getLandscapeId());
                    CrashLog.recordException(new IllegalStateException("info is null"));
                    return;
                }
                String id = orNull.getId();
                if (id == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                LandscapeInfo.Companion companion = LandscapeInfo.Companion;
                if (companion.isRemote(id)) {
                    orNull.getFilesExpirationGmt();
                    orNull.getId();
                    // 604800000 ms is seven days, so the remote files expire one week after this
                    // load.
                    orNull.setFilesExpirationGmt(Clock2.getCurrentTime() + 604800000L);
                    String id2 = orNull.getId();
                    long cMv2 = Clock2.getCurrentTime();
                    long cMv = orNull.getServerVersionCheckTimestamp();
                    // A check runs when no check time is recorded yet, or when the last check is
                    // older than one day (86400000 ms). If MpLogger's getRd flag is set, the limit
                    // is one minute (60000 ms) instead. Example: last check at T, now T+90000,
                    // flag set: 90000 > 60000, so the check runs.
                    if (companion.isRemote(id2) && (Clock2.isNullTime(cMv) || cMv2 > cMv + (MpLogger.INSTANCE.getRd() ? 60000L : 86400000L))) {
                        KotlinHelpers.concat("CheckLandscapeServerVersion for ", id2);
                        RsFirebaseAnalytics logger = AnalyticsHolder.analytics;
                        if (logger != null) {
                            logger.logEvent("check_photo_server_version", null);
                        }
                        // The check time is stored before the task starts, so another finish
                        // within the interval skips the check.
                        orNull.setServerVersionCheckTimestamp(cMv2);
                        new RemoteLandscapeTask(id2).start();
                    }
                    // Both saves run for every remote landscape, whether or not a version check
                    // started.
                    orNull.apply();
                    LandscapeInfoCollection.apply();
                }
            }
        }
    }
}
