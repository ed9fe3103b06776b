/*
 * Background task over a MoveFilesTask that either copies each listed file name from the source to
 * the destination directory (variant 0) or recursively deletes each listed name under the source
 * directory (any other variant). doRun writes a Boolean outcome into result, and getResult returns
 * it. Until doRun has run, result is false.
 */
package unnamed;

import java.io.File;
import java.util.Objects;

import rs.core.MpLoggerKt;

public final class FileTask extends ResultTask {
    public final int variant;
    public final MoveFilesTask job;
    public Boolean result;

    /**
     * Both branches start result at false, so a task that never runs reports failure.
     */
    public FileTask(MoveFilesTask job, int variant) {
        this.variant = variant;
        this.job = job;
        switch (variant) {
            case 1:
                this.result = Boolean.FALSE;
                return;
            default:
                this.result = Boolean.FALSE;
                return;
        }
    }

    @Override
    public final Object getResult() {
        switch (this.variant) {
            case 0:
                return this.result;
            default:
                return this.result;
        }
    }

    @Override
    public final void doRun() {
        MoveFilesTask job = this.job;
        switch (this.variant) {
            case 0: {
                File sourceDir = job.srcDir;
                File targetDir = job.dstDir;
                String[] names = job.copiedFiles;
                sourceDir.getClass();
                targetDir.getClass();
                names.getClass();
                // allCopied stays false unless the loop passes the last name, so an empty list
                // ends with true.
                boolean allCopied = false;
                // ok drops to false on a failed directory creation or a caught exception, but the
                // loop still moves on to the next name.
                boolean ok = true;
                int length = names.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        allCopied = ok;
                        break;
                    }
                    String name = names[i];
                    File source = new File(sourceDir.getAbsolutePath(), name);
                    File target = new File(targetDir.getAbsolutePath(), name);
                    // a missing source file fails the whole copy
                    if (!source.exists()) {
                        break;
                    }
                    copy: {
                        try {
                            File parentFile = target.getParentFile();
                            if (parentFile == null) {
                                // This exception is caught below, so a target with no parent is
                                // logged and counted as a failure rather than thrown.
                                throw new IllegalStateException("Required value was null.");
                            }
                            if (!parentFile.exists()) {
                                boolean mkdirs = parentFile.mkdirs();
                                // Same as ok = ok && mkdirs.
                                if (!ok || !mkdirs) {
                                    ok = false;
                                }
                                if (!mkdirs) {
                                    // Leaves only the labelled block, which skips the copy of this
                                    // name and moves on to the next.
                                    break copy;
                                }
                            }
                            if (!FileHelper.copyFile(source, target)) {
                                // This break is unlabelled, so it leaves the while loop: a failed
                                // copy stops all processing with result false.
                                break;
                            }
                        } catch (Exception e) {
                            // The exception is reported and recorded in ok, and later names are
                            // still tried.
                            CrashlyticsReporter.logException(e);
                            ok = false;
                        }
                    }
                    i++;
                }
                this.result = Boolean.valueOf(allCopied);
                return;
            }
            default: {
                String[] names = job.copiedFiles;
                boolean allDeleted = true;
                for (String name : names) {
                    FileEntry fileEntry = new FileEntry(Objects.requireNonNull(job.srcDir.getAbsolutePath()), name);
                    // deleteRecursively runs before the && below, so every name is attempted even
                    // after an earlier failure.
                    boolean deleteOk = fileEntry.deleteRecursively();
                    MpLoggerKt.p("File deleted: " + fileEntry.path + ", deleteOk=" + deleteOk);
                    // The result is true only if every deletion succeeded, and an empty list
                    // yields true.
                    allDeleted = allDeleted && deleteOk;
                }
                this.result = Boolean.valueOf(allDeleted);
                return;
            }
        }
    }
}
