package unnamed;

import java.io.File;

/**
 * Deletes the given files, a directory with all it holds, off the main thread (the purge of
 * unused landscape files).
 */
public final class DeleteFilesTask extends ScopedExecutionTask {
    public final File[] files;

    public DeleteFilesTask(File[] files) {
        super(WorkerContext.DEFAULT);
        this.files = files;
        setName("DeleteFilesTask");
    }

    @Override
    public final void doRun() {
        for (File file : this.files) {
            kotlin.io.FilesKt.deleteRecursively(file);
        }
    }
}
