/*
 * Copies a landscape file picked through a content URI into app storage and records where it was
 * written. doRun picks a base name, then writes through the storage access framework directory
 * when YoStorage reports it available, or else into a plain storage directory. On success
 * resultPath holds the new file's location, which getResult returns; failures are posted through
 * reportError and leave it null.
 */
package unnamed;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.Disk;
import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;

public final class LandscapeImportTask extends ResultTask {
    public String resultPath;
    public final Uri sourceUri;

    public LandscapeImportTask(String str) {
        super();
        // A null string throws NullPointerException before parsing.
        str.getClass();
        this.sourceUri = Uri.parse(str);
        setName("LandscapeImportTask, url=" + this.sourceUri);
    }

    @Override
    public Object getResult() {
        return this.resultPath;
    }

    @Override
    public void doRun() {
        String scheme = this.sourceUri.getScheme();
        MpLoggerKt.p("LandscapeImportTask", "performImport: " + this.sourceUri);
        // Only content URIs are handled; a file or http URI is reported as an unknown scheme and
        // nothing is opened.
        if (!"content".equals(scheme)) {
            reportError(new RsError("error", CommonHelpers.concat2("Unknown uri scheme ", scheme), (String) null));
            return;
        }
        // try-with-resources closes the input stream on every exit path, including the early
        // returns.
        try (InputStream inputStream = AppContextHolder.getContext().getContentResolver().openInputStream(this.sourceUri)) {
            if (inputStream == null) {
                // This IllegalStateException is caught by neither clause below, so it propagates
                // out of doRun.
                throw new IllegalStateException("Required value was null.");
            }
            String string = this.sourceUri.toString();
            string.getClass();
            PathInfo pathInfo = AbstractState.parsePath(string);
            String baseName;
            // A name like forest.yla keeps the stem forest; a missing name or one with another
            // extension falls back to land_ plus the current milliseconds.
            if (pathInfo != null && pathInfo.fileName.length() != 0 && StringUtil.endsWith(pathInfo.fileName, ".yla", false)) {
                baseName = StringUtil.replace(pathInfo.fileName, ".yla", "");
            } else {
                baseName = "land_" + System.currentTimeMillis();
            }
            if (YoStorage.isSafAvailable()) {
                DocumentFile importedDir = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).findOrCreateDir(LandscapeStorage.StorageDirType.IMPORTED);
                if (importedDir == null) {
                    throw new IOException("Unable to open imported directory");
                }
                String fileName = baseName.concat(".yla");
                // On a clash the current milliseconds are appended, giving forest_<millis>.yla;
                // only this one retry is made.
                if (importedDir.findFile(fileName) != null) {
                    fileName = baseName + "_" + System.currentTimeMillis() + ".yla";
                }
                DocumentFile createdFile = importedDir.createFile("application/yowindow", fileName);
                if (createdFile == null) {
                    reportError(new RsError("error", "Problem creating file " + fileName + " in storage", (String) null));
                    return;
                }
                OutputStream outputStream = AppContextHolder.getContext().getContentResolver().openOutputStream(createdFile.getUri(), "w");
                if (outputStream == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                DebugFlags3.copyStream(inputStream, outputStream);
                // resultPath is set only after the copy returns, so a copy that throws leaves it
                // null.
                this.resultPath = createdFile.getUri().toString();
                return;
            }
            FileDirectory storageDir = Disk.getStorageDir(4);
            storageDir.getClass();
            String dirPath = storageDir.path;
            FileDirectory candidate = new FileDirectory(dirPath, baseName + ".yla");
            int i = 0;
            // Append an increasing suffix until the name is free
            while (candidate.exists()) {
                i++;
                // If forest.yla and forest_1.yla both exist, the loop settles on forest_2.yla.
                candidate = new FileDirectory(dirPath, baseName + "_" + i + ".yla");
            }
            File file = new File(dirPath, candidate.getName());
            // mkdirs here is called on the parent of the target file path.
            File parentFile = file.getParentFile();
            if (parentFile == null) {
                throw new IllegalStateException("Required value was null.");
            }
            parentFile.mkdirs();
            String name = file.getName();
            name.getClass();
            // The boolean result decides between an error report and setting resultPath.
            boolean saved = DebugFlags3.writeToFile(inputStream, parentFile, name);
            MpLoggerKt.p("LandscapeImportTask", "performImport: ok=" + saved + ", path=" + file.getAbsolutePath());
            if (!saved) {
                reportError(new RsError("error", "Problem saving file path=" + this.sourceUri.getPath(), (String) null));
            } else {
                this.resultPath = "file://" + file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
            String strTranslate = LocaleManager.translate("Error");
            String message = e.getMessage();
            reportError(new RsError("error", strTranslate, message != null ? message : null));
        } catch (SecurityException e2) {
            e2.printStackTrace();
            reportError(new RsError("error", "Permission denied\nurl=" + this.sourceUri, (String) null));
        }
    }

    public final void reportError(RsError rsError) {
        // The error is handed to the task's thread controller rather than reported directly on the
        // calling thread.
        getThreadController().post(new DispatchingThunk(29, this, rsError));
    }
}
