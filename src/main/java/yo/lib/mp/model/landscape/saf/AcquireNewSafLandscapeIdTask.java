/*
 * Gets a new landscape id backed by a Storage Access Framework directory. doStart checks first
 * that the picked storage folder is still usable; if it is not, it forgets that folder, notifies
 * listeners and stores a plain-file id task in childTask. doRun then either hands all the work to
 * that child and copies its name and id, or creates a timestamp-named directory inside the "my"
 * folder and uses that directory's URI string as the id.
 */
package yo.lib.mp.model.landscape.saf;

import android.net.Uri;

import java.util.Locale;

import rs.core.MpLoggerKt;

import androidx.documentfile.provider.DocumentFile;

import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.AcquireNewFileLandscapeIdTask;
import yo.lib.mp.model.landscape.AcquireNewLandscapeIdTask;
import yo.lib.mp.model.landscape.author.LandscapeStorageNotifier;
import yo.lib.mp.model.storage.YoStorage;

public final class AcquireNewSafLandscapeIdTask extends AcquireNewLandscapeIdTask {
    /**
     * Set only by doStart, when SAF storage is unavailable. While it is non-null, doRun skips SAF
     * entirely.
     */
    private AcquireNewFileLandscapeIdTask childTask;

    @Override
    public void doRun() {
        AcquireNewFileLandscapeIdTask task = this.childTask;
        if (task != null) {
            // Runs the child directly within this run, so its name and id are ready to copy right
            // after.
            task.doRun();
            setLandscapeName(task.getLandscapeName());
            setId(task.getId());
            return;
        }

        MpLoggerKt.p(LandscapeStorage.LOG_TAG, "acquiring landscape id ...");
        LandscapeStorage sm = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE);
        // Builds the directory set each time. If no folder is picked or a folder can't be made,
        // this returns early and no id is set.
        DocumentFile dir = sm.findOrCreateDir(LandscapeStorage.StorageDirType.MY);
        if (dir == null) {
            return;
        }

        // The name is "p" followed by the current millisecond count, for example "p" plus 13
        // digits.
        setLandscapeName("p" + System.currentTimeMillis());

        String key = getLandscapeName();
        if (key == null) throw new IllegalStateException("Required value was null.");

        String landscapeId = null;

        // findFile matches the name exactly. If that fails, the scan below also finds a directory
        // whose name differs only in letter case.
        DocumentFile child = dir.findFile(key);
        if (child == null) {
            DocumentFile[] children = dir.listFiles();
            DocumentFile childCase = null;
            for (DocumentFile f : children) {
                if (f.isDirectory()) {
                    String name = f.getName();
                    Locale locale = Locale.getDefault();
                    // key holds only "p" and digits, so it is already lower case. Lower-casing
                    // just the candidate name is enough.
                    String lower = name.toLowerCase(locale);
                    if (lower.equals(key)) {
                        childCase = f;
                        break;
                    }
                }
            }
            child = childCase;
        }

        if (child == null) {
            // A new directory is made only when no matching one exists, so an existing directory
            // with that name is reused.
            child = dir.createDirectory(key);
        }

        if (child != null) {
            Uri uri = child.getUri();
            if (uri != null) {
                // LandscapeSafRepository later turns this URI string back into the directory
                // through SafUtils.treeFile.
                landscapeId = uri.toString();
                MpLoggerKt.p(LandscapeStorage.LOG_TAG, "new landscape id " + landscapeId);
            }
        }

        // The id becomes null if the directory could not be created or has no URI.
        setId(landscapeId);
    }

    @Override
    public void doStart() {
        LandscapeStorage sm2 = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE);
        boolean available = sm2.isStorageDirAvailable();
        if (!available) {
            MpLoggerKt.p(LandscapeStorage.LOG_TAG, "SAF storage NOT available");
            sm2.forgetCurrentStorageFolder();
            LandscapeStorageNotifier.INSTANCE.dispatchMajorChange();
            // This is assigned before super.doStart(), so the fallback is already chosen before
            // the task continues.
            this.childTask = new AcquireNewFileLandscapeIdTask();
        }
        super.doStart();
    }
}
