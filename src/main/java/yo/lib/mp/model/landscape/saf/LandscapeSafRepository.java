/*
 * Stores author landscapes in SAF directories; a landscape id is the URI string of its directory.
 * Each operation is returned as a task on the shared TaskPools pool. The saveFile overloads pass
 * this repository and their arguments to separate task classes, while writeBytes and writeText do
 * the actual writing. Neither writer overwrites a file in place. When the target name already
 * exists, it writes "new_<name>" first, and replaceOldFile then moves the old file aside, renames
 * the new one into place and deletes the old one. Errors come back as RsError values, and null
 * means success.
 */
package yo.lib.mp.model.landscape.saf;

import unnamed.Diagnostics;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import unnamed.AppContextHolder;
import unnamed.DebugLog;
import androidx.documentfile.provider.DocumentFile;
import unnamed.SafUtils;
import unnamed.ScopedExecutionTask;
import unnamed.Task4;
import unnamed.TaskPools;

import yo.lib.mp.model.landscape.AcquireNewLandscapeIdTask;
import yo.lib.mp.model.landscape.LandscapeDiskRepository;

public final class LandscapeSafRepository extends LandscapeDiskRepository {
    public LandscapeSafRepository() {
        super("AuthorLandscape.LandscapeSafRepository");
    }

    @Override
    public Task4 deleteLandscape(String landscapeId) {
        MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "deleteLandscape: " + landscapeId);

        // The task's name is set to the landscape id.
        return new ScopedExecutionTask(TaskPools.instance) {
            {
                setName(landscapeId);
            }

            @Override
            public void doRun() {
                DocumentFile dir = SafUtils.treeFile(landscapeId);
                if (dir == null) {
                    // If the id does not resolve to a directory, the exception ends the task's
                    // run.
                    throw new IllegalStateException("Required value was null.");
                }

                DocumentFile[] children = dir.listFiles();
                // Child files are deleted before the directory itself. The result of each delete
                // is only logged and never stops the loop.
                for (DocumentFile f : children) {
                    String name = f.getName();
                    MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "deleting " + f.delete() + " -> " + name);
                }

                boolean ok = dir.delete();
                Diagnostics.logWithFlag("deleting dir ", "AuthorLandscape.LandscapeSafRepository", ok);
            }
        };
    }

    @Override
    public Task4 saveFile(String id, byte[] content, String fileName, String mimeType) {
        return new LandscapeSafRepository$saveFile$2(fileName, id, this, content, mimeType, TaskPools.instance);
    }

    @Override
    public Task4 saveFile(String id, String fileName, String content) {
        return new LandscapeSafRepository$saveFile$1(fileName, id, this, content, TaskPools.instance);
    }

    /**
     * Returns null on success. Otherwise it returns an RsError naming the failed step: tree URI,
     * file creation, stream opening or writing.
     */
    final RsError writeBytes(String id, byte[] content, String fileName, String mimeType) {
        MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "writing " + fileName + " to file");

        DocumentFile root = SafUtils.treeFile(id);
        if (root == null) return new RsError("error", "Getting tree uri", (String) null);

        DocumentFile existing = SafUtils.findChild(root, fileName, true);

        boolean hasExisting = existing != null && existing.exists();
        Diagnostics.logWithFlag("prev file exists ", "AuthorLandscape.LandscapeSafRepository", hasExisting);

        DocumentFile file;
        if (hasExisting) {
            // Writing under a side name keeps the old file intact if the write fails. Saving
            // "data.bin" over an existing file, for example, first creates "new_data.bin".
            file = root.createFile(mimeType, "new_" + fileName);
        } else {
            file = root.createFile(mimeType, fileName);
        }

        // createFile returns null when the provider refuses to make the document.
        if (file == null) return new RsError("error", "Creating file", (String) null);

        OutputStream out = null;
        try {
            Context ctx = AppContextHolder.get();
            ContentResolver resolver = ctx.getContentResolver();

            Uri uri = file.getUri();
            out = resolver.openOutputStream(uri);
            if (out == null) return new RsError("error", "Opening output stream", (String) null);

            int id2 = 0;
            int length = content.length;
            out.write(content, id2, length);
            out.flush();

            MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "writing " + fileName + " ok");
        } catch (IOException e) {
            MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "error " + e);
            return new RsError("error", "Writing to file", (String) null);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException closeError) {
                    // An IOException from close is rethrown unchecked rather than turned into an
                    // RsError, so it propagates out of this method.
                    throw sneakyThrow(closeError);
                }
            }
        }

        // Runs only after a complete write. A failed replace is logged and returned to the
        // caller, and "new_<name>" may stay behind.
        if (existing != null) {
            // Existence is checked again because the old file could have disappeared during the
            // write.
            boolean exists = existing.exists();
            if (exists) {
                RsError error = replaceOldFile(existing, file, fileName);
                boolean ok = error == null;
                Diagnostics.logWithFlag("replacing old file ok=", "AuthorLandscape.LandscapeSafRepository", ok);
                if (error != null) return error;
            }
        }

        return null;
    }

    /**
     * Order: rename the old file to "old_<millis>_<name>", rename the new file to the target name,
     * then delete the old one. For example, "data.bin" goes to "old_<millis>_data.bin" and
     * "new_data.bin" goes to "data.bin". If the first rename fails, both the old file and "new_"
     * remain. If the second fails, the old content stays under its "old_" name.
     */
    private RsError replaceOldFile(DocumentFile prev, DocumentFile fileNew, String fileName) {
        String oldName = "old_" + System.currentTimeMillis() + "_" + fileName;
        boolean ok = prev.renameTo(oldName);
        if (!ok) {
            return new RsError(new IOException("Renaming old file"));
        }

        boolean okNew = fileNew.renameTo(fileName);
        if (!okNew) {
            return new RsError(new IOException("Renaming new file"));
        }

        boolean okDelete = prev.delete();
        if (!okDelete) {
            // A failed delete is only logged, and the replace still counts as a success.
            MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "failed removing " + prev.getUri());
        }

        return null;
    }

    /**
     * Follows the same create, write and replace steps as writeBytes, but uses a fixed MIME type
     * and writes text through a PrintWriter.
     */
    final RsError writeText(String id, String fileName, String content) {
        MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "writing manifest to file");

        DocumentFile root = SafUtils.treeFile(id);
        if (root == null) return new RsError("error", "Getting tree uri", (String) null);

        DocumentFile existing = SafUtils.findChild(root, fileName, true);

        boolean hasExisting = existing != null && existing.exists();
        Diagnostics.logWithFlag("prev file exists ", "AuthorLandscape.LandscapeSafRepository", hasExisting);

        DocumentFile file;
        String mimeType = "application/yowindow";
        if (hasExisting) {
            file = root.createFile(mimeType, "new_" + fileName);
        } else {
            file = root.createFile(mimeType, fileName);
        }

        if (file == null) return new RsError("error", "Creating file", (String) null);

        OutputStream out = null;
        try {
            Context ctx = AppContextHolder.get();
            ContentResolver resolver = ctx.getContentResolver();

            Uri uri = file.getUri();
            out = resolver.openOutputStream(uri);
            if (out == null) return new RsError("error", "Opening output stream", (String) null);

            // PrintWriter swallows IOExceptions, so failure shows up only through checkError.
            // pw.close() also closes out, so the finally block closes it a second time. The text
            // is encoded with the platform default charset.
            PrintWriter pw = new PrintWriter(out);
            pw.write(content);
            pw.close();
            if (pw.checkError()) return new RsError("error", "Writing to file", (String) null);

            Uri fileUri = file.getUri();
            MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "writing text ok to " + fileUri);
        } catch (IOException e) {
            MpLoggerKt.p("AuthorLandscape.LandscapeSafRepository", "error " + e);
            return new RsError("error", "Writing to file", (String) null);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException closeError) {
                    throw sneakyThrow(closeError);
                }
            }
        }

        if (existing != null) {
            boolean exists = existing.exists();
            if (exists) {
                RsError error = replaceOldFile(existing, file, fileName);
                boolean ok = error == null;
                Diagnostics.logWithFlag("replacing old file ok=", "AuthorLandscape.LandscapeSafRepository", ok);
                if (error != null) return error;
            }
        }

        return null;
    }

    @Override
    public AcquireNewLandscapeIdTask acquireNewId() {
        // Ids for this repository come from the SAF id task, which falls back to file ids when
        // storage is unavailable.
        return new AcquireNewSafLandscapeIdTask();
    }

    // Rethrows a checked exception unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
