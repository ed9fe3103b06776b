/*
 * Runs one of three background jobs, chosen by kind and fixed by the constructor used. Kind 0
 * writes a byte array to a path through a timestamped temp file and a backup rename; kind 1 writes
 * a UTF-8 string through ".newFile" and ".oldFile" swaps; kind 2 scans a photo's mask bitmap for a
 * horizon point. For kind 2, doRun stores the found Point, or null, in target, and doFinish then
 * writes a horizon level into the landscape's default view manifest, scaled by the photo's sample
 * size. The other kinds finish through the base class, and failures are reported with errorFinish
 * and an RsError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.landscape.LandscapeManifest;
import yo.lib.mp.model.landscape.LandscapeViewManifest;

public final class HorizonLevelLoader extends ScopedExecutionTask {

    /**
     * Set only by the constructors to 0, 1 or 2; doRun treats any value other than 0 and 1 as the
     * mask scan, and doFinish handles only 2 itself.
     */
    public final int kind;

    /**
     * A byte[] for kind 0, the String to write for kind 1, and a PhotoData for kind 2.
     */
    public final Object source;

    /**
     * The destination path for kinds 0 and 1; for kind 2 it starts null and doRun replaces it with
     * the detected point or null, which doFinish then reads.
     */
    public Object target;

    /**
     * Both the scans and doFinish compare this rotation with 90, 180 and 270 and treat any other
     * value as upright; a null landscapeInfo goes to Preconditions2.fail, with 0 as the fallback
     * result.
     */
    public int getViewRotation() {
        LandscapeInfo landscapeInfo = ((PhotoData) this.source).landscapeInfo;
        if (landscapeInfo != null) {
            return landscapeInfo.getManifest().getDefaultView().getRotation();
        }
        Preconditions2.fail("Required value was null.");
        return 0;
    }

    @Override
    public void doFinish(PendingResponse response) {
        switch (this.kind) {
            case 2: {
                Point horizonPoint = (Point) this.target;
                PhotoData photoData = (PhotoData) this.source;
                // With no detected point, the level falls back to half the bitmap height times the
                // sample size, but only when the view has no level yet; e.g. a 601-pixel-high
                // bitmap with sample size 2 gives 601 / 2 = 300 in integer division, then 600.
                if (horizonPoint == null) {
                    LandscapeInfo landscapeInfo = photoData.landscapeInfo;
                    if (landscapeInfo != null) {
                        LandscapeViewManifest defaultView = landscapeInfo.getManifest().getDefaultView();
                        if (!defaultView.isHorizonLevelSet()) {
                            Bitmap bitmap = photoData.photo;
                            if (bitmap != null) {
                                defaultView.setHorizonLevel((int) (((float) (bitmap.getHeight() / 2)) * photoData.sampleSize));
                                return;
                            }
                            Preconditions2.fail("Required value was null.");
                            return;
                        }
                        return;
                    }
                    Preconditions2.fail("Required value was null.");
                    return;
                }
                LandscapeInfo landscapeInfo2 = photoData.landscapeInfo;
                if (landscapeInfo2 != null) {
                    // A detected point edits a copy of the manifest; the landscape info only sees
                    // the change at setManifest, after every level step has run, and apply is
                    // called after that.
                    LandscapeManifest copy = landscapeInfo2.getManifest().copy();
                    LandscapeViewManifest defaultView2 = copy.getDefaultView();
                    // This is the upright result (hit y times the sample size, truncated to int);
                    // each rotation branch below overwrites it.
                    defaultView2.setHorizonLevel((int) (((float) horizonPoint.y) * photoData.sampleSize));
                    Bitmap mask = photoData.mask;
                    if (mask != null) {
                        int width = mask.getWidth();
                        int height = mask.getHeight();
                        // For 90 the level is x + 1, clamped to width - 1; e.g. a hit at x = 99 in
                        // a 100-wide mask stays 99, which with sample size 2 gives 198.
                        if (getViewRotation() == 90) {
                            int nextX = horizonPoint.x + 1;
                            int maxX = width - 1;
                            defaultView2.setHorizonLevel((int) (((float) (nextX > maxX ? maxX : nextX)) * photoData.sampleSize));
                        } else if (getViewRotation() == 180) {
                            // For 180 the level is height minus max(y - 1, 0); e.g. height 400 and
                            // hit y = 50 give 400 - 49 = 351 before scaling.
                            defaultView2.setHorizonLevel((int) (((float) (height - (horizonPoint.y - 1 > 0 ? horizonPoint.y - 1 : 0))) * photoData.sampleSize));
                        } else if (getViewRotation() == 270) {
                            // For 270 the level is width minus max(x - 1, 0), scaled the same way.
                            defaultView2.setHorizonLevel((int) (((float) (width - (horizonPoint.x - 1 > 0 ? horizonPoint.x - 1 : 0))) * photoData.sampleSize));
                        }
                        landscapeInfo2.setManifest(copy);
                        landscapeInfo2.apply();
                        return;
                    }
                    Preconditions2.fail("Required value was null.");
                    return;
                }
                Preconditions2.fail("Required value was null.");
                return;
            }
            default:
                super.doFinish(response);
                return;
        }
    }

    @Override
    public void doRun() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0: {
                // The new bytes are written first to "<path>_<millis>", so a failed write never
                // touches the existing target.
                String str = (String) this.target;
                MultiActionLambda fileLambda = new MultiActionLambda(str, 4);
                LazyValue oldFile = new LazyValue(fileLambda);
                String str2 = new StringBuilder(str).append("_").append(System.currentTimeMillis()).toString();
                MultiActionLambda tempLambda = new MultiActionLambda(str2, 4);
                LazyValue tempFile = new LazyValue(tempLambda);
                byte[] binary = (byte[]) obj;
                try {
                    File file = new File(str2);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(binary, 0, binary.length);
                        fileOutputStream.flush();
                    } finally {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (IOException e) {
                    // An open or write failure stops here, before any file is renamed.
                    errorFinish(new RsError("error", "Failed to write temp file " + str2, (String) null));
                    return;
                }
                // The existing target is moved aside to "<path>_<millis>_old" before the temp file
                // takes its name.
                FileEntry backupFile = new FileEntry(new StringBuilder(str).append("_").append(System.currentTimeMillis()).append("_old").toString());
                if (((File) oldFile.getValue()).exists() && !((File) oldFile.getValue()).renameTo(backupFile.getFile())) {
                    errorFinish(new RsError("error", "Failed renaming old file", (String) null));
                }
                MultiActionLambda targetLambda = new MultiActionLambda(str, 4);
                LazyValue targetFile = new LazyValue(targetLambda);
                // If the temp file cannot take the target name, the backup is moved back so the
                // old content is restored before the error is reported.
                if (!((File) tempFile.getValue()).renameTo((File) targetFile.getValue())) {
                    if (backupFile.exists()) {
                        backupFile.getFile().renameTo((File) targetFile.getValue());
                    }
                    errorFinish(new RsError("error", "Failed renaming new file", (String) null));
                    return;
                }
                // The backup is removed only after the new file is in place.
                if (backupFile.exists()) {
                    backupFile.getFile().delete();
                }
                MpLoggerKt.p("saved binary file to " + str);
                return;
            }
            case 1: {
                // Kind 1 writes the text to "<path>.newFile", moves any current file to
                // "<path>.oldFile", then renames the new file into place.
                String str3 = (String) this.target;
                RsError rsError = null;
                String str4 = (String) this.source;
                OutputStream fileOutputStream2 = null;
                try {
                    File file2 = new File(str3 + ".newFile");
                    if (file2.exists()) {
                        // A leftover ".newFile" from an earlier attempt is removed before writing.
                        file2.delete();
                    }
                    fileOutputStream2 = new FileOutputStream(file2);
                    byte[] bytes = str4.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                    fileOutputStream2.write(bytes);
                    fileOutputStream2.flush();
                    fileOutputStream2.close();
                    // Set to null after closing so the cleanup below does not close the stream
                    // again.
                    fileOutputStream2 = null;
                    File file3 = new File(str3);
                    File file4 = null;
                    if (file3.exists()) {
                        file4 = new File(str3 + ".oldFile");
                        // A stale ".oldFile" must be deletable and the current file must rename to
                        // it; if either step fails the run stops, leaving the target in place and
                        // the new file on disk.
                        if (file4.exists() && !file4.delete()) {
                            errorFinish(new RsError("error", "Problem removing old backup file " + file4.getAbsolutePath(), (String) null));
                            return;
                        } else if (!file3.renameTo(file4)) {
                            errorFinish(new RsError("error", "Problem creating backup file " + file4.getAbsolutePath(), (String) null));
                            return;
                        }
                    }
                    File file5 = new File(str3);
                    MpLoggerKt.p("Save. Renaming to " + str3);
                    if (!file2.renameTo(file5)) {
                        // If the new file cannot be moved in and restoring the backup also fails,
                        // both paths go to Crashlytics as custom keys along with a logged
                        // exception, before the error is reported.
                        if (file4 != null && !file4.renameTo(file5)) {
                            CrashlyticsReporter.setCustomKey("path", str3);
                            CrashlyticsReporter.setCustomKey("tempOldFile.absolutePath", file4.getAbsolutePath());
                            CrashlyticsReporter.logException((Throwable) new IllegalStateException("Problem restoring from old file"));
                        }
                        errorFinish(new RsError("error", "Problem renaming new file " + file2.getAbsolutePath(), (String) null));
                        return;
                    }
                    // The backup is deleted only after the new file has taken the target name.
                    if (file4 != null) {
                        file4.delete();
                    }
                } catch (IOException e2) {
                    // An I/O failure becomes an RsError with the translated "Error" text and the
                    // exception message, and is reported only after the stream has been closed.
                    rsError = new RsError("error", Localizer.translate("Error"), e2.getMessage());
                    MpLoggerKt.severe("Failed saving dom, path: " + str3 + ", e...\n" + e2);
                } catch (Throwable th) {
                    // Any other throwable closes the stream and is rethrown.
                    if (fileOutputStream2 != null) {
                        try {
                            fileOutputStream2.close();
                        } catch (IOException closeError) {
                        }
                    }
                    throw th;
                }
                if (fileOutputStream2 != null) {
                    try {
                        fileOutputStream2.close();
                    } catch (IOException closeError) {
                    }
                }
                if (rsError != null) {
                    errorFinish(rsError);
                    return;
                }
                return;
            }
            default: {
                // The scan looks for the first nonzero pixel along sampled lines of the mask; with
                // no mask, or with no hit, target ends up null.
                PhotoData photoData = (PhotoData) obj;
                Point point;
                if (photoData.mask != null) {
                    DebugLog.log("HorizonLevelFromMaskLoader", "detectHorizonLevel:");
                    Bitmap bitmap = photoData.mask;
                    if (bitmap == null) {
                        Preconditions2.fail("Required value was null.");
                        return;
                    }
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // The whole mask is copied as width * height ints; e.g. 1000 x 500 gives
                    // 500000, the number the log compares the actual pixel checks with.
                    int pixelCount = width * height;
                    int[] pixels = new int[pixelCount];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    Point found = new Point();
                    // Lines are sampled at one tenth of the size: for 90 and 270, rows every
                    // height / 10; otherwise columns every width / 10, e.g. every 100th column of
                    // a 1000-wide mask.
                    int sampledStep = width / 10;
                    int rowStep;
                    int columnStep;
                    if (getViewRotation() / 90 % 2 != 0) {
                        rowStep = height / 10;
                        columnStep = 1;
                    } else {
                        columnStep = sampledStep;
                        rowStep = 0;
                    }
                    boolean detected;
                    int iterations;
                    if (getViewRotation() == 90) {
                        // Sampled rows are scanned from the right edge towards the last hit.
                        int lastX = 0;
                        detected = false;
                        iterations = 0;
                        // Each hit becomes the new lower bound for later rows, so later hits lie
                        // strictly further right and the final point is the rightmost found; minX
                        // itself is checked before the scan of a row stops.
                        for (int y = 0; y < height; y += rowStep) {
                            int x = width - 1;
                            int minX = lastX + 1;
                            if (minX <= x) {
                                while (true) {
                                    iterations++;
                                    if (pixels[y * width + x] != 0) {
                                        found.y = y;
                                        found.x = x;
                                        detected = true;
                                        lastX = x;
                                        break;
                                    }
                                    int foundX = found.x;
                                    if (foundX != 0 && foundX == x || x == minX) {
                                        break;
                                    }
                                    x--;
                                }
                            }
                        }
                    } else if (getViewRotation() == 180) {
                        // Sampled columns are scanned from the top down to the highest hit so far.
                        detected = false;
                        iterations = 0;
                        for (int x = 0; x < width; x += columnStep) {
                            for (int y = 0; y < height; y++) {
                                iterations++;
                                if (pixels[y * width + x] != 0) {
                                    found.y = y;
                                    found.x = x;
                                    detected = true;
                                    // Lowering height to the hit row shortens the scan for later
                                    // columns, so each later hit is strictly higher and the result
                                    // is the topmost found.
                                    height = y;
                                    break;
                                }
                                int foundY = found.y;
                                if (foundY != 0 && foundY == y) {
                                    break;
                                }
                            }
                        }
                    } else if (getViewRotation() == 270) {
                        // Sampled rows are scanned from the left edge up to the leftmost hit so far.
                        int limitX = width;
                        detected = false;
                        iterations = 0;
                        for (int y = 0; y < height; y += rowStep) {
                            for (int x = 0; x < limitX; x++) {
                                iterations++;
                                if (pixels[y * width + x] != 0) {
                                    found.y = y;
                                    found.x = x;
                                    detected = true;
                                    // Lowering limitX to each hit shortens later rows, so the
                                    // result is the leftmost hit found.
                                    limitX = x;
                                    break;
                                }
                                int foundX = found.x;
                                if (foundX != 0 && foundX == x) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // Sampled columns are scanned from near the bottom up towards the last hit.
                        int lastY = 0;
                        detected = false;
                        iterations = 0;
                        for (int x = 0; x < width; x += columnStep) {
                            // Scanning starts 5 rows above the bottom, e.g. at y = 495 for a
                            // 500-high mask, and goes up to lastY + 1; each hit raises lastY, so
                            // the result is the lowest hit found.
                            int y = height - 5;
                            int minY = lastY + 1;
                            if (minY <= y) {
                                while (true) {
                                    iterations++;
                                    if (pixels[y * width + x] != 0) {
                                        found.y = y;
                                        found.x = x;
                                        detected = true;
                                        lastY = y;
                                        break;
                                    }
                                    int foundY = found.y;
                                    if (foundY != 0 && foundY == y || y == minY) {
                                        break;
                                    }
                                    y--;
                                }
                            }
                        }
                    }
                    // The iteration count is the number of pixels actually tested, logged next to
                    // the full pixel count.
                    DebugLog.log("HorizonLevelFromMaskLoader", "detectHorizonLevel: horizonDetected=%b, iterations=%d instead of %d", detected, iterations, pixelCount);
                    if (detected) {
                        point = found;
                    } else {
                        point = null;
                    }
                } else {
                    point = null;
                }
                this.target = point;
                DebugLog.log("HorizonLevelFromMaskLoader", "loadInBackground: detected=%b", point != null);
                return;
            }
        }
    }

    /**
     * Kind 2; target stays null until doRun sets it.
     */
    public HorizonLevelLoader(PhotoData photoData) {
        super(WorkerContext.DEFAULT);
        this.kind = 2;
        this.source = photoData;
    }

    /**
     * Kind 0; the path goes to target and the bytes to source.
     */
    public HorizonLevelLoader(String str, byte[] bArr) {
        super(WorkerContext.DEFAULT);
        this.kind = 0;
        this.source = bArr;
        this.target = str;
    }

    /**
     * Kind 1; the path goes to target and the text to source, the same layout as kind 0.
     */
    public HorizonLevelLoader(String str, String str2) {
        super(WorkerContext.DEFAULT);
        this.kind = 1;
        this.target = str;
        this.source = str2;
    }
}
