package unnamed;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.storage.LandscapeStorageAccess;
import yo.lib.mp.model.storage.YoStorage;

/**
 * The debug-only startup check of the landscape storage (one of the host load's migration tasks,
 * added when the debug flags are on and the storage access is initialized): it logs the storage
 * folder and whether it is available, and finishes.
 */
public final class LandscapeStorageCheckTask extends Task4 {

    @Override
    public final void doStart() {
        LandscapeStorageAccess access = YoStorage.getLandscapeStorageAccess();
        MpLoggerKt.print("LandscapeStorageCheckTask: uri=" + access.getStorageUri() + ", available=" + access.isStorageDirAvailable() + ", primaryRoot=" + access.isUsingPrimaryStorageRoot());
        done();
    }
}
