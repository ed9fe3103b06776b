package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import rs.core.MpLoggerKt;

import yo.host.YoWindowApplication;
import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeViewManifest;
import yo.lib.mp.model.storage.UrlContent;

public final class ThumbnailTask extends ScopedExecutionTask {
    public final Uri sourceUri;
    public final int width;
    public final int height;
    public final LandscapeInfo landscapeInfo;
    public final String targetPath;
    /**
     * Result of doRun. The archive path sets it to null on failure, while the directory paths
     * leave it untouched when no thumbnail is made.
     */
    public String thumbnailUri;

    public ThumbnailTask(Uri uri, int width, int height, LandscapeInfo landscapeInfo, String path) {
        super(WorkerContext.DEFAULT);
        this.sourceUri = uri;
        this.width = width;
        this.height = height;
        this.landscapeInfo = landscapeInfo;
        this.targetPath = path;
    }

    /**
     * Loads the image at uri into targetPath and returns that file. It returns null when the
     * system context is missing, the target has no parent, decoding fails or writing fails, and a
     * file already at targetPath is returned without decoding.
     */
    public final File createThumbnail(Uri uri) {
        RsSystemContext scene = RsSystemContext.instance;
        // The application context comes from RsSystemContext, so that must be initialized before
        // the task runs.
        if (scene == null) {
            StateErrors.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            return null;
        }
        YoWindowApplication application = (YoWindowApplication) scene.application;
        LandscapeInfo landscapeInfo = this.landscapeInfo;
        File file = new File(this.targetPath);
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            Errors.illegalState("Required value was null.");
            return null;
        }
        // Parent folders are created before the existence check so the later write has a directory
        // to go into.
        parentFile.mkdirs();
        if (file.exists()) {
            return file;
        }
        Bitmap bitmap = ViewBridge.loadThumbnail(new InputStreamSource2(application, uri), this.width, this.height);
        if (bitmap == null) {
            return null;
        }
        LandscapeViewManifest defaultView = landscapeInfo.getManifest().getDefaultView();
        // A nonzero default-view rotation, such as 90, rotates the decoded bitmap before saving,
        // and the unrotated source is recycled once the rotated copy exists.
        if (defaultView.getRotation() != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(defaultView.getRotation());
            Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            bitmap.recycle();
            bitmap = rotatedBitmap;
        }
        try {
            MpLoggerKt.p("AuthorLandscape", "creating thumbnail " + file.getAbsolutePath() + " ...");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            DebugLog.logError("LandscapeThumbnailHelper", "doInBackground: saving thumbnail error: " + e);
            e.printStackTrace();
            // The partial file is deleted so a later run cannot reuse a broken thumbnail through
            // the exists() shortcut.
            file.delete();
            return null;
        }
        return file;
    }

    @Override
    public final void doRun() {
        Uri uri = this.sourceUri;
        String scheme = uri.getScheme();
        // For a content URI naming a directory, its photo.jpg document is thumbnailed, and a
        // missing photo ends the run without touching thumbnailUri.
        if (scheme != null && TextUtil.startsWith(scheme, "content", false)
                && DocumentFile.fromSingleUri(AppContextHolder.getContext(), uri).isDirectory()) {
            DocumentFile photoDocument = UrlContent.INSTANCE.findFileInContentUrl(uri, "photo.jpg");
            if (photoDocument != null) {
                File thumbnailFile = createThumbnail(photoDocument.getUri());
                if (thumbnailFile != null) {
                    this.thumbnailUri = "file://" + thumbnailFile.getAbsolutePath();
                }
            }
            return;
        }
        String fileScheme = uri.getScheme();
        if (fileScheme != null && TextUtil.startsWith(fileScheme, "file", false)) {
            File folder = new File(TextUtil.replace(uri.toString(), "file://", ""));
            if (folder.isDirectory()) {
                Uri photoUri = Uri.parse("file://" + new File(folder, "photo.jpg").getAbsolutePath());
                File thumbnailFile = createThumbnail(photoUri);
                if (thumbnailFile == null) {
                    return;
                }
                this.thumbnailUri = "file://" + thumbnailFile.getAbsolutePath();
                return;
            }
        }
        RsSystemContext scene = RsSystemContext.instance;
        if (scene == null) {
            StateErrors.fail("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            return;
        }
        Context context = (YoWindowApplication) scene.application;
        LandscapeInfo landscapeInfo = this.landscapeInfo;
        File file = new File(this.targetPath);
        File parentFile = file.getParentFile();
        if (parentFile == null) {
            Errors.illegalState("Required value was null.");
            return;
        }
        parentFile.mkdirs();
        // An existing target skips decoding, and its URI is still reported below.
        if (!file.exists()) {
            Bitmap bitmap = null;
            if (AppUtilsKt.areEqual(uri.getScheme(), "content")) {
                // the archive behind a content uri can only be streamed, so the photo is copied to a temp file first
                ZipInputStream zipInputStream = null;
                try {
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        zipInputStream = new ZipInputStream(inputStream);
                        // Scans entries until a bitmap is decoded or the stream ends.
                        do {
                            ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry == null) {
                                break;
                            }
                            if (AppUtilsKt.areEqual(nextEntry.getName(), "photo.jpg")) {
                                // The temp file is named after the URI's hash in hex and is
                                // created in the app cache directory.
                                String prefix = Integer.toHexString(uri.hashCode());
                                File tempFile = File.createTempFile(prefix, "_photo.tmp", context.getCacheDir());
                                if (tempFile.exists() && !tempFile.delete()) {
                                    throw new IOException("Failed to delete temp file " + tempFile.getAbsolutePath());
                                }
                                FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                                ZipInputStream photoStream = null;
                                try {
                                    // A fresh stream over the same URI is advanced to the
                                    // photo.jpg entry and copied into the temp file, so the
                                    // decoder reads from a real file.
                                    photoStream = new ZipInputStream(context.getContentResolver().openInputStream(uri));
                                    ZipEntry photoEntry;
                                    do {
                                        photoEntry = photoStream.getNextEntry();
                                    } while (!AppUtilsKt.areEqual(photoEntry.getName(), "photo.jpg"));
                                    DebugFlags3.copy(photoStream, fileOutputStream);
                                    fileOutputStream.close();
                                    photoStream.close();
                                } finally {
                                    AbstractState.closeQuietly(fileOutputStream);
                                    AbstractState.closeQuietly(photoStream);
                                }
                                tempFile.deleteOnExit();
                                bitmap = ViewBridge.loadThumbnail(new BitmapStreamSource(tempFile), this.width, this.height);
                                // The temp copy is removed right after decoding, and the
                                // deleteOnExit above covers a decode that throws first.
                                tempFile.delete();
                            }
                        } while (bitmap == null);
                    }
                } catch (IOException e) {
                    // Any I/O failure while reading the archive leaves bitmap null, which later
                    // gives a null thumbnailUri.
                    e.printStackTrace();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = null;
                } finally {
                    AbstractState.closeQuietly(zipInputStream);
                }
            } else {
                ZipFile zipFile = null;
                try {
                    zipFile = new ZipFile(TextUtil.replace(uri.toString(), "file://", ""));
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();
                    do {
                        if (!entries.hasMoreElements()) {
                            break;
                        }
                        ZipEntry zipEntry = entries.nextElement();
                        if (AppUtilsKt.areEqual(zipEntry.getName(), "photo.jpg")) {
                            // The entry is decoded straight from the open ZipFile, so the zip must
                            // stay open until loadThumbnail returns; the finally block closes it
                            // and ignores close errors.
                            bitmap = ViewBridge.loadThumbnail(new InputStreamSource2(zipEntry, zipFile), this.width, this.height);
                        }
                    } while (bitmap == null);
                } catch (IOException e) {
                    e.printStackTrace();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    bitmap = null;
                } finally {
                    if (zipFile != null) {
                        try {
                            zipFile.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
            // Without a decoded photo no output file exists, and thumbnailUri ends up null.
            if (bitmap == null) {
                file = null;
            } else {
                LandscapeViewManifest defaultView = landscapeInfo.getManifest().getDefaultView();
                Bitmap rotatedBitmap;
                if (defaultView.getRotation() != 0) {
                    Matrix matrix = new Matrix();
                    matrix.setRotate(defaultView.getRotation());
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    bitmap.recycle();
                } else {
                    rotatedBitmap = bitmap;
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    DebugLog.logError("LandscapeThumbnailHelper", "doInBackground: saving thumbnail error: " + e);
                    e.printStackTrace();
                    // A failed write deletes the partial target and reports no thumbnail.
                    file.delete();
                    file = null;
                }
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
        String resultUri = null;
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath != null) {
                resultUri = "file://".concat(absolutePath);
            }
        }
        this.thumbnailUri = resultUri;
    }
}
