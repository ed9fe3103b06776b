/*
 * Finds or unpacks a versioned sprite-tree archive for a ZipDownloadTask. tryLocalFile looks for
 * an unpacked folder named baseName_version, first under getDir() and then under fallbackDir, and
 * records the folder in targetDir. onFileReady unzips the download into targetDir, checks how many
 * files were written, deletes the archive and purges entries for other versions. Failures go
 * through onUnzipError, which removes the archive and the folder and ends the task with an error.
 * tryLocalFile must run first, since getTargetDir throws while targetDir is unset.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rs.core.MpLoggerKt;
import rs.core.RsError;

public final class SpriteTreeLoadTask extends FileDownloadTask {
    public FileDirectory targetDir;
    public final ZipDownloadTask zipTask;

    @Override
    public final boolean tryLocalFile() {
        // The folder name joins the base name and the version: base name trees with version 5
        // gives trees_5.
        String name2 = zipTask.baseName + "_" + zipTask.version;
        FileDirectory targetDir = new FileDirectory(getDir().path, name2);
        // targetDir is set here even when the check fails, so onFileReady later unpacks into this
        // folder.
        this.targetDir = targetDir;
        if (targetDir.exists()) {
            FileDirectory[] listFiles = targetDir.list();
            if (listFiles == null) {
                ThrowHelpers.throwIllegalState("Required value was null.");
                return false;
            }
            // A folder that exists but is empty counts as missing here.
            if (listFiles.length != 0) {
                List mySubTaskNames = zipTask.subTasks;

                boolean isAllExists;
                if (mySubTaskNames != null) {
                    boolean isAllExist2 = true;
                    // Every name in subTasks must exist inside the directory, and a null list
                    // accepts the directory as it is. The loop checks all names and does not stop
                    // at the first missing one.
                    for (String subTaskName : (List<String>) mySubTaskNames) {
                        if (!((File) new LazyValue(new MultiActionLambda(StringConcat.concat(targetDir.path, File.separator, subTaskName), 4)).getValue()).exists()) {
                            isAllExist2 = false;
                        }
                    }
                    isAllExists = isAllExist2;
                } else {
                    isAllExists = true;
                }
                if (isAllExists) {
                    return true;
                }
            }
        }
        // Without a fallbackDir nothing further is checked, so targetDir is not accepted a second
        // time without the non-empty requirement.
        FileDirectory dirModel = fallbackDir != null ? new FileDirectory(fallbackDir.path, name2) : targetDir;
        FileDirectory dirFallback = dirModel;
        if (fallbackDir != null && dirFallback.exists()) {
            List mySubTaskNames = zipTask.subTasks;
            boolean isAllExists;
            if (mySubTaskNames != null) {
                boolean isAllExist2 = true;
                for (String subTaskName : (List<String>) mySubTaskNames) {
                    if (!((File) new LazyValue(new MultiActionLambda(StringConcat.concat(dirFallback.path, File.separator, subTaskName), 4)).getValue()).exists()) {
                        isAllExist2 = false;
                    }
                }
                isAllExists = isAllExist2;
            } else {
                isAllExists = true;
            }
            if (isAllExists) {
                // Only an accepted fallback folder replaces targetDir.
                this.targetDir = dirFallback;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFileReady() {
        FileDirectory zipFile = file;
        if (zipFile != null) {
            MpLoggerKt.info("SpriteTreeFileDownloadClientTask.onDownloadTaskFinish(), zipUrl: " + zipFile);
            // The target folder is created first so that entries can be written straight into it.
            if (!getTargetDir().exists()) {
                getTargetDir().file().mkdirs();
            }
            IntBox numFiles = new IntBox();

            RsError error;
            FileDirectory localDir2 = getTargetDir();
            // returns the output name for an entry, or null to stop unzipping
            PromiseLambdaTask task = new PromiseLambdaTask(17, this, numFiles);
            try {
                ZipInputStream inputZip = new ZipInputStream(new BufferedInputStream(new FileInputStream(new File(zipFile.path))));
                try {
                    error = null;
                    // Every entry is copied through one shared 8 KB buffer.
                    byte[] b = new byte[8192];
                    while (true) {
                        ZipEntry zipEntry = inputZip.getNextEntry();
                        if (zipEntry == null) {
                            break;
                        }

                        String inFileName = zipEntry.getName();

                        // The entry name is mapped through the task. A null result ends the loop
                        // without an error, and the files written so far then go through the count
                        // check.
                        String outFileName = (String) task.invoke(inFileName);
                        if (outFileName == null) {
                            break;
                        }
                        LazyValue localDir = new LazyValue(new MultiActionLambda(localDir2.path + File.separator + outFileName, 4));
                        // Both paths are made canonical, so an entry such as ../x that resolves
                        // outside the target folder stops unzipping with an error. Making a path
                        // canonical can throw IOException, which ends in the ioException message.
                        if (!isInsideDir(new File(localDir2.path), (File) localDir.getValue())) {
                            String message = "entry outside target dir, outFileName=" + outFileName;
                            error = new RsError("error", LocaleManager.translate("Error"), message);
                            break;
                        }
                        // An entry never overwrites an existing file; a clash stops unzipping with
                        // an error.
                        if (((File) localDir.getValue()).exists()) {
                            String message = "file already exists, outFileName=" + outFileName;
                            RsError error2 = new RsError("error", LocaleManager.translate("Error"), message);
                            error = error2;
                            break;
                        }
                        MpLoggerKt.info("unzipping, inFileName=" + inFileName + ", outFileName=" + outFileName);
                        FileOutputStream fos = new FileOutputStream((File) localDir.getValue());
                        try {

                            while (true) {
                                int bytecount = inputZip.read(b);
                                if (bytecount != -1) {
                                    fos.write(b, 0, bytecount);
                                } else {

                                    fos.close();
                                    break;
                                }
                            }
                        } catch (Throwable e) {
                            // The output stream is closed on a normal end and on failure, and the
                            // failure is passed on.
                            fos.close();
                            throw e;
                        }
                    }

                    try {
                        inputZip.close();
                    } catch (IOException ignored) {
                    }
                } catch (FileNotFoundException unused) {

                    // Inside the loop, a FileNotFoundException comes from opening an output file.
                    // That is why its message differs from the outer one, which is raised when the
                    // archive itself cannot be opened.
                    String message2 = "FileNotFoundException2, zipFile=" + zipFile;
                    RsError error3 = new RsError("error", LocaleManager.translate("Error"), message2);
                    error = error3;

                    try {
                        inputZip.close();
                    } catch (IOException ignored) {
                    }
                } catch (IOException ioException) {
                    // The stack trace is embedded in the internal message, which is then trimmed
                    // of margin indentation.
                    String message3 = "ioException\n" +
                            "e...\n     " +
                            MpLoggerKt.formatStackTrace(ioException) +
                            "\n" +
                            "     ";
                    RsError error4 = new RsError("error", LocaleManager.translate("Error"), StringMargins.trimMarginIndent(message3));
                    error = error4;

                    try {
                        inputZip.close();
                    } catch (IOException ignored) {
                    }
                } catch (Throwable th) {

                    // Any other failure closes the archive and is rethrown, which leaves the
                    // archive and any written files in place.
                    try {
                        inputZip.close();
                    } catch (IOException ignored) {
                    }
                    throw th;
                }
            } catch (FileNotFoundException unused2) {
                String message4 = "FileNotFoundException, zipFile=" + zipFile;
                RsError error5 = new RsError("error", LocaleManager.translate("Error"), message4);
                error = error5;
            }
            // An error needs both a user message and an internal message before onUnzipError runs.
            if (error != null) {
                String message5 = error.getMessage();
                String str = message5;
                if (message5 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                String str2 = error.internalMessage;
                String str3 = str2;
                if (str2 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                onUnzipError(str, str3);
            } else {
                FileDirectory[] fileList3 = getTargetDir().list();
                FileDirectory[] list = fileList3;
                if (fileList3 == null) {
                    ThrowHelpers.throwIllegalState("Required value was null.");
                    return;
                }
                // The number of entries in targetDir must equal numFiles.value, the counter handed
                // to the name-mapping task, or the task fails through throwIllegalState.
                if (list.length != numFiles.value) {
                    ThrowHelpers.throwIllegalState("Check failed.");
                    return;
                }
                // The archive is deleted only after a successful unpack and a passing count check.
                zipFile.delete();

                String baseName = zipTask.baseName;

                FileDirectory dir = getDir();
                FileDirectory[] fileList = dir.list();

                FileDirectory[] list2 = fileList;
                if (fileList != null) {
                    for (FileDirectory file : list2) {
                        String name2 = file.name();

                        MpLoggerKt.info("file: " + file.name());
                        // Names that begin with baseName are parsed for a version: one separator
                        // character after the base name is skipped, and the text up to the first
                        // dot is read. With version 5, trees_4 and trees_4.zip give 4 and are
                        // deleted, while trees_5 is kept.
                        if (SerialNames.indexOf(name2, baseName, 0, 6) == 0) {

                            String s = name2.substring(baseName.length() + 1);

                            int dotPos = SerialNames.indexOf(s, ".", 0, 6);
                            String versionIndexString = (dotPos == -1 ? s : s.substring(0, dotPos));
                            int versionIndex;
                            try {
                                versionIndex = Integer.parseInt(versionIndexString);
                            } catch (NumberFormatException ex) {
                                ProfileInstallerCallback reporter = ReportConfig.reporter;
                                ErrorReports.report(new IllegalStateException(
                                        CommonHelpers.concat4("Unexpected versionIndex, name=", name2, ", versionIndexString=", versionIndexString)));
                                continue;
                            }
                            // Entries named for the current version survive, and only those with a
                            // different number are deleted.
                            if (zipTask.version != versionIndex) {
                                MpLoggerKt.info("old version file detected, name=" + name2 + ", purging...");
                                file.delete();
                            }
                        }
                    }
                }
            }

        } else {
            ThrowHelpers.throwIllegalState("Required value was null.");
        }

    }

    public final void onUnzipError(String errorMessage, String internalMessage) {
        // Cleanup targets baseName_version under getDir(), whatever targetDir holds. The task then
        // ends through errorFinish with a translated load error and no internal message.
        MpLoggerKt.severe("SpriteTreeServerLoadTask.unzipFiles(), " + errorMessage + ", zipUrl=" + file + ", " + internalMessage);
        FileDirectory zipFile = file;
        if (zipFile != null) {
            zipFile.delete();

            FileDirectory dir = new FileDirectory(getDir().path, zipTask.baseName + "_" + zipTask.version);
            if (dir.exists()) {
                dir.delete();
            }
            errorFinish(new RsError("error", LocaleManager.translate("Landscape load error"), (String) null));
            return;
        }
        ThrowHelpers.throwIllegalState("Required value was null.");
    }


    public SpriteTreeLoadTask(ZipDownloadTask zipTask) {
        this.zipTask = zipTask;
    }

    /**
     * A file lies inside dir when its canonical path starts with dir's canonical path plus a
     * trailing separator. The separator keeps a sibling such as trees_50 from matching trees_5.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * targetDir is set only by tryLocalFile, so calling this any earlier throws through
     * throwUninitialized.
     */
    public final FileDirectory getTargetDir() {
        FileDirectory localDir = targetDir;
        if (localDir != null) {
            return localDir;
        }
        AppUtilsKt.throwUninitialized("targetDir");
        throw null;
    }
}
