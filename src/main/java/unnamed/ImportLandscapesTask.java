package unnamed;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.YoStorageExtensionsKt;
import yo.lib.mp.model.landscape.saf.LandscapeStorage;
import yo.lib.mp.model.storage.YoStorage;

/**
 * Restores landscapes from a folder that the user picked (a document tree url), laid out as the
 * landscape storage is: the ".yla" files directly inside its "my" folder go to the storage's own
 * (author) landscapes, those inside its "imported" folder to the imported (recent) ones. A file
 * whose name the storage folder already holds is left as it is. The result tells which of the two
 * categories had landscapes in the picked folder.
 */
public final class ImportLandscapesTask extends ResultTask {
    public final Uri sourceUri;
    public ImportFromDirResult result;

    /**
     * Takes a url string; a null string throws here.
     */
    public ImportLandscapesTask(String str) {
        super();
        str.getClass();
        this.sourceUri = Uri.parse(str);
        setName("ImportLandscapesTask, url=" + this.sourceUri);
    }

    @Override
    public Object getResult() {
        return this.result;
    }

    /**
     * The result once the task has finished with one; throws before that.
     */
    public final ImportFromDirResult requireResult() {
        ImportFromDirResult result = this.result;
        if (result == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return result;
    }

    @Override
    public void doRun() {
        MpLoggerKt.p("ImportLandscapesTask", "performImport: " + this.sourceUri);
        DocumentFile sourceDir = SafUtils.openTree(this.sourceUri);
        if (sourceDir == null) {
            reportError(new RsError("error", "Unable to open " + this.sourceUri, (String) null));
            return;
        }
        try {
            boolean hasAuthorLandscapes = importDir(sourceDir, LandscapeStorage.StorageDirType.MY);
            boolean hasRecentLandscapes = importDir(sourceDir, LandscapeStorage.StorageDirType.IMPORTED);
            this.result = new ImportFromDirResult(hasAuthorLandscapes, hasRecentLandscapes);
        } catch (IOException e) {
            e.printStackTrace();
            String message = e.getMessage();
            reportError(new RsError("error", LocaleManager.translate("Error"), message != null ? message : null));
        } catch (SecurityException e2) {
            e2.printStackTrace();
            reportError(new RsError("error", "Permission denied\nurl=" + this.sourceUri, (String) null));
        }
    }

    /**
     * Copies the ".yla" files of the source folder's child named after the storage folder type into
     * that storage folder; true when the child held any.
     */
    private boolean importDir(DocumentFile sourceDir, LandscapeStorage.StorageDirType dirType) throws IOException {
        ArrayList<ResourceKey3> files = new ArrayList<>();
        if (!LandscapeFileCollector.addLandscapeFiles(sourceDir, dirType.value, files)) {
            return false;
        }
        DocumentFile targetDir = YoStorageExtensionsKt.getLandscapeStorage(YoStorage.INSTANCE).findOrCreateDir(dirType);
        if (targetDir == null) {
            throw new IOException("Unable to open " + dirType.value + " directory");
        }
        for (ResourceKey3 file : files) {
            DocumentFile source = file.resource;
            String fileName = source.getName();
            if (targetDir.findFile(fileName) != null) {
                MpLoggerKt.p("ImportLandscapesTask", "skipped, already there: " + fileName);
                continue;
            }
            DocumentFile createdFile = targetDir.createFile("application/yowindow", fileName);
            if (createdFile == null) {
                throw new IOException("Problem creating file " + fileName + " in storage");
            }
            InputStream inputStream = AppContextHolder.getContext().getContentResolver().openInputStream(source.getUri());
            if (inputStream == null) {
                throw new IllegalStateException("Required value was null.");
            }
            OutputStream outputStream = AppContextHolder.getContext().getContentResolver().openOutputStream(createdFile.getUri(), "w");
            if (outputStream == null) {
                inputStream.close();
                throw new IllegalStateException("Required value was null.");
            }
            DebugFlags3.copyStream(inputStream, outputStream);
            MpLoggerKt.p("ImportLandscapesTask", "imported: " + fileName + " to " + dirType.value);
        }
        return true;
    }
}
