package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import rs.core.MpLoggerKt;

/**
 * Moves files and folders, given by paths relative to srcDir, to the same relative paths under
 * dstDir (PurgeAppdataFilesTask moves the appdata files it purges out of the app's files dir into
 * the external cache). Each path is copied first; copiedFiles lists the paths that were copied and
 * copySucceeded tells whether all of them were. The sources are deleted only when every copy
 * succeeded.
 */
public final class MoveFilesTask extends ScopedExecutionTask {
    public final File srcDir;
    public final File dstDir;
    public final String[] paths;
    public String[] copiedFiles = new String[0];
    public boolean copySucceeded;

    public MoveFilesTask(File srcDir, File dstDir, String[] paths) {
        super(ExecutionScope.DEFAULT);
        this.srcDir = srcDir;
        this.dstDir = dstDir;
        this.paths = paths;
    }

    @Override
    public void doRun() {
        ArrayList<String> copied = new ArrayList<>();
        boolean ok = true;
        for (String path : this.paths) {
            File src = new File(this.srcDir, path);
            if (!src.exists()) {
                continue;
            }
            try {
                copy(src, new File(this.dstDir, path));
                copied.add(path);
            } catch (IOException e) {
                MpLoggerKt.severe("MoveFilesTask, copy failed: " + path + ", " + e);
                ok = false;
            }
        }
        this.copiedFiles = copied.toArray(new String[0]);
        this.copySucceeded = ok;
        if (ok) {
            for (String path : this.copiedFiles) {
                delete(new File(this.srcDir, path));
            }
        }
    }

    private static void copy(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            if (!dst.isDirectory() && !dst.mkdirs()) {
                throw new IOException("Can't create folder " + dst);
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(dst, child.getName()));
                }
            }
            return;
        }
        File parent = dst.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Can't create folder " + parent);
        }
        Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
