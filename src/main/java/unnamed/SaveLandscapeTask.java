/*
 * Saves a landscape as a scoped task through an exporter chosen from the storage setup. doStart
 * requires the holder's LandscapeInfo and gives its default view a horizon level if none is set.
 * doRun takes the landscape name from the exporter and keeps it as localPath. On success, doFinish
 * writes that path back into the LandscapeInfo.
 */
package unnamed;

import rs.core.RsError;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeViewManifest;
import yo.lib.mp.model.storage.YoStorage;

public final class SaveLandscapeTask extends ScopedExecutionTask {
    public String localPath;
    public boolean overwriteExisting;
    public final PhotoData landscapeHolder;
    public final LandscapeZipExporter saver;

    public SaveLandscapeTask(PhotoData photoData, String str) {
        super(WorkerContext.DEFAULT);

        landscapeHolder = photoData;
        // If the storage access framework is available and landscape storage is initialised, the
        // document-storage saver is used and forceSky is set, which later stops doFinish from
        // recording a local path. Otherwise a PhotoFileSaver is used with mode 6, or with mode 1
        // when that framework is unavailable.
        if (YoStorage.isSafAvailable()) {
            if (YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).isInitialized()) {
                landscapeHolder.forceSky = true;
                saver = new DocumentStorageSaver(landscapeHolder, str);
            } else {
                saver = new PhotoFileSaver(6, landscapeHolder, str);
            }
        } else {
            saver = new PhotoFileSaver(1, landscapeHolder, str);
        }
        LandscapeZipExporter exporter = saver;
        exporter.cleanupEnabled = overwriteExisting;

        RsSystemContext systemContext = RsSystemContext.instance;
        // The constructor cannot finish without an initialised RsSystemContext; it logs a warning
        // and throws a NullPointerException.
        if (systemContext == null) {
            DebugLog.warn("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
        // the host application must be a YoWindowApplication
        YoWindowApplication yoWindowApplication = (YoWindowApplication) systemContext.application;
    }



    @Override
    public void doFinish(PendingResponse pendingResponse) {
        super.doFinish(pendingResponse);
        DebugLog.logTaggedMp("SaveLandscapeTask", "onPostExecute: result=%s", new Object[]{localPath});
        if (isSuccess()) {
            // Only file-saver runs store the path; document-storage runs set forceSky in the
            // constructor and skip this step.
            if (!landscapeHolder.forceSky) {
                LandscapeInfo info = landscapeHolder.landscapeInfo;
                if (info != null) {
                    info.setLocalPath(localPath);
                }
            }
        }
    }



    @Override
    public void doRun() {
        DebugLog.logTaggedMp("SaveLandscapeTask", "doInBackground");
        long currentTimeMillis = System.currentTimeMillis();
        LandscapeZipExporter exporter = saver;
        String landscapeName = exporter.getLandscapeName();
        // The exporter's landscape name becomes localPath, the value that doFinish logs and
        // stores.
        localPath = landscapeName;
        if (!exporter.verbose) {
            errorFinish(new RsError("SaveError", "Error saving landscape", (String) null));
        }
        DebugLog.logTaggedMp("SaveLandscapeTask", "doInBackground: finished in %d ms", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)});
    }

    @Override
    public void doStart() {
        LandscapeInfo landscapeInfo = landscapeHolder.landscapeInfo;
        if (landscapeInfo != null) {
            LandscapeViewManifest defaultView = landscapeInfo.getManifest().getDefaultView();
            // A horizon level is supplied only when the manifest has none, and it is set before
            // super.doStart lets the task go on.
            if (!defaultView.isHorizonLevelSet()) {
                // The manifest is sealed once the landscape holds it, so the default goes in
                // through modifySealed.
                defaultView.modifySealed(() -> {
                    defaultView.setHorizonLevel(500);
                    return UnitValue.INSTANCE;
                });
            }
            super.doStart();
            return;
        }
        // A null LandscapeInfo throws here, so super.doStart is never reached.
        ThrowHelpers.throwIllegalState("Required value was null.");
    }
}
