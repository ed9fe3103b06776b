package yo.lib.mp.model.landscape;

import java.io.File;

import unnamed.MultiActionLambda;
import unnamed.DeviceQuirks;
import unnamed.NumberFormats;
import unnamed.Lazy;
import unnamed.DebugLog;

import yo.lib.mp.model.Disk;

/**
 * Creates a new, empty landscape folder under storage directory 6 and uses its file URL as the id.
 */
public final class AcquireNewFileLandscapeIdTask extends AcquireNewLandscapeIdTask {
    @Override
    public void doRun() {
        String rootPath = Disk.getStorageDirPath(6);
        String tag = "p";
        // The name is "p" plus the current time in milliseconds, so two calls within the same
        // millisecond yield the same folder.
        setLandscapeName(tag + System.currentTimeMillis());
        String landscapePath = DebugLog.concatThree(rootPath, "/", getLandscapeName());
        boolean sdkFlag = DeviceQuirks.sdkFlag;
        String landscapeUrl = "file://" + landscapePath;
        MultiActionLambda fileFactory = new MultiActionLambda(landscapeUrl, 4);
        // mkdirs returns false if the directory already exists, so the id stays null and no info
        // entry is added.
        setId(!((File) new Lazy(fileFactory).getValue()).mkdirs() ? null : landscapeUrl);
    }
}
