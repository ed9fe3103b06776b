/*
 * Runs one of two file jobs for a DocumentStorageSaver when invoked. Kind 0 copies the document
 * behind the saver's landscape URI into a file named by the saver's temp name in app storage
 * directory 5, and returns that File. Any other kind creates a new document under the saver's
 * document root with a time-stamped name and returns its DocumentFile. Both report a failure and
 * return null when a step yields nothing. Checked exceptions are rethrown unchecked, so invoke
 * needs no throws clause.
 */
package unnamed;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class DocumentStorageTask implements NoArgAction {
    public final int kind;
    public final DocumentStorageSaver saver;

    public DocumentStorageTask(DocumentStorageSaver documentStorageSaver, int i) {
        this.kind = i;
        this.saver = documentStorageSaver;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            DocumentStorageSaver documentStorageSaver = this.saver;
            switch (i) {
                case 0:
                    String name = (String) documentStorageSaver.tempName.getValue();
                    PhotoLandscapeHelper photoLandscapeHelper = (PhotoLandscapeHelper) documentStorageSaver.lazyFileProvider.getValue();
                    photoLandscapeHelper.getClass();
                    // These getClass calls are null checks: a null helper or name throws
                    // NullPointerException here, before any file is touched.
                    name.getClass();
                    File file = new File(photoLandscapeHelper.getStorageDirectory(5), name);
                    File parentFile = file.getParentFile();
                    if (parentFile != null) {
                        // Parent directories are made first so the output stream can open the
                        // file; the result of mkdirs is not checked.
                        parentFile.mkdirs();
                    }
                    // Any earlier backup at this path is removed before a new stream is opened on
                    // it.
                    file.delete();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    String uriString = documentStorageSaver.photoData.landscapeId;
                    // A null landscapeId gives a null uri, which takes the failure branch below.
                    Uri uri = uriString == null ? null : Uri.parse(uriString);
                    if (uri == null) {
                        Preconditions2.fail("Required value was null.");
                        return null;
                    }
                    // The file is opened read-only through the app's ContentResolver, and a
                    // FileNotFoundException passes out through the catch unchanged.
                    ParcelFileDescriptor descriptor = documentStorageSaver.app.getContentResolver().openFileDescriptor(uri, "r");
                    if (descriptor == null) {
                        DebugLog.report("Failed to open FD");
                        return null;
                    }
                    FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                    DebugLog.debug("DocumentStorageSaver", "backupPreviousDocument: to %s", file.getAbsolutePath());
                    // Bytes are copied in 4096-byte chunks until read returns -1. Both streams are
                    // then flushed or closed, and the backup File is returned.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int read = fileInputStream.read(buffer);
                        if (read == -1) {
                            fileOutputStream.flush();
                            fileInputStream.close();
                            fileOutputStream.close();
                            return file;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                default:
                    String baseName = (String) documentStorageSaver.tempName.getValue();
                    // The current epoch millis go in front of the temp name, so a temp name of
                    // a.doc becomes <millis>_a.doc.
                    String documentName = System.currentTimeMillis() + "_" + baseName;
                    LazyValue rootLazy = documentStorageSaver.documentRoot;
                    // Any document already holding that name under the root is deleted before the
                    // new one is created.
                    androidx.documentfile.provider.DocumentFile existing = ((androidx.documentfile.provider.DocumentFile) rootLazy.getValue()).findFile(documentName);
                    if (existing != null) {
                        existing.delete();
                    }
                    // createFile returns null when the provider cannot make the document; that
                    // case is reported and gives null.
                    androidx.documentfile.provider.DocumentFile created = ((androidx.documentfile.provider.DocumentFile) rootLazy.getValue()).createFile("application/yowindow", documentName);
                    if (created == null) {
                        DebugLog.report("Failed to create document ".concat(documentName));
                        return null;
                    }
                    return created;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown as is without
     * wrapping. The RuntimeException return type lets callers write throw rethrowUnchecked(th).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
