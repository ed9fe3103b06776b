package unnamed;

import java.io.File;

/**
 * Moves files and folders, given by paths relative to srcDir, to the same relative paths under
 * dstDir (PurgeAppdataFilesTask moves the appdata files it purges out of the app's files dir into
 * the external cache). A composite of two steps: the copy step, FileTask(this, 0), copies every
 * path; its finish handler, FinishCallback(this, 0), records in copySucceeded whether all of them
 * were copied and, when they were, adds the delete step, FileTask(this, 1), which deletes the
 * sources and reports to finishListener. A failed copy or delete finishes the task with an error;
 * the sources are deleted only when every copy succeeded.
 */
public final class MoveFilesTask extends CompositeTask {
    public final File srcDir;
    public final File dstDir;
    /** The paths to move, relative to srcDir; PurgeAppdataFilesTask reads them as the copied files. */
    public final String[] copiedFiles;
    /** Whether the copy step copied every path; set by FinishCallback(this, 0). */
    public boolean copySucceeded;
    /** The delete step's finish handler: a failed delete finishes this task with an error. */
    public final FinishListener finishListener = new FinishCallback(this, 1);

    public MoveFilesTask(File srcDir, File dstDir, String[] copiedFiles) {
        this.srcDir = srcDir;
        this.dstDir = dstDir;
        this.copiedFiles = copiedFiles;
    }

    @Override
    public void doInit() {
        FileTask copyTask = new FileTask(this, 0);
        copyTask.onFinishCallback = new FinishCallback(this, 0);
        add(copyTask);
    }
}
