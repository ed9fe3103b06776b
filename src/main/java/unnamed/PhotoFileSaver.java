/*
 * Saves a photo landscape as a zip archive. The photo and mask streams are written to a temp file,
 * and any existing file is moved to a backup path. The temp file is then moved to the target path,
 * after which the backup is deleted and, when enabled, the source photo URI is removed. The
 * current, backup and temp files come from three Lazy holders, each wrapping a FileSupplier with
 * its own index. The save runs in getLandscapeName, which returns the target path or null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import rs.core.MpLoggerKt;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class PhotoFileSaver extends LandscapeZipExporter {
    public final Lazy backupFile;
    public final Lazy currentFile;
    public final PhotoData photoRequest;
    /**
     * Selects the directory passed to getStorageDirectory for the target file; thumbnails are
     * looked up under directory index 3 instead.
     */
    public final int storageType;
    public final Lazy tempFile;

    public PhotoFileSaver(int storageType, PhotoData photoData, String title) {
        super(requireLandscapeInfo(photoData), "FileStorageSaver", title);
        this.storageType = storageType;
        this.photoRequest = photoData;
        this.currentFile = new Lazy(new FileSupplier(this, 0));
        this.backupFile = new Lazy(new FileSupplier(this, 1));
        this.tempFile = new Lazy(new FileSupplier(this, 2));
    }

    /**
     * When the landscape info is null, Checks.fail is called and, should it return, throw null
     * raises a NullPointerException.
     */
    private static LandscapeInfo requireLandscapeInfo(PhotoData photoData) {
        LandscapeInfo landscapeInfo = photoData.landscapeInfo;
        if (landscapeInfo == null) {
            Checks.fail("Required value was null.");
            throw null;
        }
        return landscapeInfo;
    }

    /**
     * The name is the title plus .yla, or the current file's name when there is no title; for
     * example, title "Beach" gives Beach.yla in the storageType directory. Returns null after
     * Checks.fail when neither name exists.
     */
    public final File getTargetFile() {
        String fileName;
        String title = this.title;
        if (title != null) {
            fileName = title + ".yla";
        } else {
            File file = (File) this.currentFile.getValue();
            String name = file != null ? file.getName() : null;
            if (name == null) {
                Checks.fail("Required value was null.");
                return null;
            }
            fileName = name;
        }
        return new File(((PhotoLandscapeHelper) this.lazyFileProvider.getValue()).getStorageDirectory(this.storageType), fileName);
    }

    /**
     * With a source, the photo is read from its URI; otherwise the current archive is reopened as
     * a zip and its photo.jpg entry is streamed, so re-saving reuses the stored photo.
     */
    public final InputStreamSource createPhotoSource() throws IOException {
        InputStreamSource inputStreamSource;
        Uri uri = this.photoRequest.sourcePhotoUri;
        // Having a source but no URI is treated as a contract failure.
        if (uri == null && this.photoRequest.hasSource()) {
            Checks.fail("Required value was null.");
            return null;
        }
        if (this.photoRequest.hasSource()) {
            inputStreamSource = new InputStreamSource2(this.app, uri);
        } else {
            File file = (File) this.currentFile.getValue();
            String oldPath = file != null ? file.getAbsolutePath() : null;
            if (oldPath == null) {
                DebugLog.report("Failed to open old file");
                return null;
            }
            ZipFile oldFile = new ZipFile(oldPath);
            ZipEntry entry = oldFile.getEntry("photo.jpg");
            // requireNonNull throws when the old archive has no photo.jpg entry; the ZipFile is
            // handed to the source together with the entry.
            inputStreamSource = new InputStreamSource2(Objects.requireNonNull(entry), oldFile);
        }
        return inputStreamSource;
    }

    /**
     * Renames the current file to the backup path so the target name is free. Returns true when
     * there is no current file, and false when the backup path is missing or the rename fails;
     * getLandscapeName then returns null.
     */
    public final boolean moveCurrentToBackup() {
        File file = (File) this.currentFile.getValue();
        if (file != null) {
            File currentFile = new File(file.getAbsolutePath());
            File backupFile = (File) this.backupFile.getValue();
            if (backupFile == null) {
                return false;
            }
            DebugLog.debug("FileStorageSaver", StringConcat.concat2("backupCurrentLandscapeFile: ", backupFile.getAbsolutePath()));
            boolean renameTo = currentFile.renameTo(backupFile);
            if (!renameTo) {
                DebugLog.debug("FileStorageSaver", "save: Can't save old file: " + getTargetFile());
                return false;
            }
        }
        return true;
    }

    /**
     * Removes the thumbnail named after the current file with the .thumb_new2 suffix before
     * saving; a failed delete is only logged.
     */
    public final void deleteOldThumbnail() {
        File file = (File) this.currentFile.getValue();
        if (file == null) {
            return;
        }
        File thumbnailFile = new File(((PhotoLandscapeHelper) this.lazyFileProvider.getValue()).getStorageDirectory(3), CommonHelpers.concatStrings(file.getName(), ".thumb_new2"));
        if (thumbnailFile.exists()) {
            DebugLog.debug("FileStorageSaver", "save: deleting thumb %s", thumbnailFile.getAbsolutePath());
            if (!thumbnailFile.delete()) {
                DebugLog.debug("FileStorageSaver", "save: Can't delete existing thumbnail!");
            }
        }
    }

    /**
     * Performs the whole save and returns the target's absolute path, or null on failure. The
     * order is: create directories, drop the old thumbnail, write the temp zip, back up the
     * current file, check the target, move temp to target, delete the backup, and optionally
     * delete the source.
     */
    @Override
    public final String getLandscapeName() {
        Lazy lazy = this.tempFile;
        PhotoData photoData = this.photoRequest;
        DebugLog.debug("FileStorageSaver", "save");
        try {
            File parentFile = getTargetFile().getParentFile();
            if (parentFile == null) {
                throw new IllegalStateException("Required value was null.");
            }
            parentFile.mkdirs();
            deleteOldThumbnail();
            File parentFile2 = ((File) lazy.getValue()).getParentFile();
            if (parentFile2 == null) {
                throw new IllegalStateException("Required value was null.");
            }
            parentFile2.mkdirs();
            byte[] imageData = photoData.imageData;
            // In-memory image bytes take priority over reading the source URI or the old archive.
            InputStreamSource bitmapStreamSource = imageData != null ? new BitmapStreamSource(imageData) : createPhotoSource();
            DebugLog.debug("FileStorageSaver", "save: writing to %s", ((File) lazy.getValue()).getAbsolutePath());
            DebugLog.debug("FileStorageSaver", "save: using photo bytes stream " + bitmapStreamSource);
            Bitmap mask = photoData.mask;
            InputStreamSource maskSource;
            // Without a mask bitmap, an empty mask sized to the photo is written; for example, a
            // 1920x1080 photo gets a 1920x1080 empty mask. A missing photo throws into the catch
            // block.
            if (mask == null) {
                Bitmap photo = photoData.photo;
                if (photo == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                maskSource = new EmptyMaskStream(photo.getWidth(), photo.getHeight());
            } else {
                maskSource = new BitmapStreamSource(mask);
            }
            // The zip goes to the temp file first, so the current file is not renamed until
            // writing has finished.
            FileOutputStream fileOutputStream = new FileOutputStream((File) lazy.getValue());
            writeToZip(fileOutputStream, bitmapStreamSource, maskSource);
            if (!moveCurrentToBackup()) {
                return null;
            }
            // After the backup move the target must not exist; if it does, an IOException goes to
            // the catch block, and the current file stays at its backup path.
            if (getTargetFile().exists()) {
                DebugLog.debug("FileStorageSaver", "save: file " + getTargetFile().getName() + " already exists");
                throw new IOException("File " + getTargetFile().getAbsolutePath() + " already exists");
            }
            DebugLog.debug("FileStorageSaver", "save: renaming temp file to " + getTargetFile().getAbsolutePath());
            // API 26 and later use Files.move with REPLACE_EXISTING, while older versions use
            // File.renameTo; either failure returns null.
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    MpLoggerKt.p("result path: " + Files.move(((File) lazy.getValue()).toPath(), getTargetFile().toPath(), StandardCopyOption.REPLACE_EXISTING));
                } catch (IOException e) {
                    DebugLog.warn("FileStorageSaver", "save: moving temp new file to gallery FAILED!");
                    return null;
                }
            } else if (!((File) lazy.getValue()).renameTo(getTargetFile())) {
                DebugLog.warn("FileStorageSaver", "save: moving temp new file to gallery FAILED!");
                return null;
            }
            // The backup is deleted only once the new file is in place, so every earlier failure
            // leaves the old version on disk.
            File file = (File) this.backupFile.getValue();
            if (file != null) {
                DebugLog.debug("FileStorageSaver", "save: removing previous file");
                file.delete();
            }
            // With cleanupEnabled, the source photo at its URI is deleted after the move; a
            // missing URI throws into the catch block.
            if (this.cleanupEnabled) {
                Uri uri = photoData.sourcePhotoUri;
                if (uri == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                deleteUri(uri);
            }
            this.verbose = true;
            return getTargetFile().getAbsolutePath();
        } catch (Exception e) {
            DebugLog.debug("FileStorageSaver", "save: error - %s", e.getMessage());
            e.printStackTrace();
            // Every exception is logged. When debugLogged is false, it is reported to Crashlytics
            // with the photo data and null is returned; otherwise it is rethrown wrapped in an
            // Error.
            boolean debug = AnalyticsAsserts.debugLogged;
            if (!debug) {
                CrashlyticsReporter.setCustomKey("photoData", photoData.toString());
                CrashlyticsReporter.logException(e);
            }
            if (debug) {
                throw new Error(e);
            }
            return null;
        }
    }
}
