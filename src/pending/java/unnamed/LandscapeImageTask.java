/*
 * Performs the two steps of loading a landscape photo for a LandscapePhotoLoadTask, chosen by
 * kind. Kind 0 opens the landscape's files and reads the named photo. It then picks a power-of-two
 * sample size from the photo's width and decodes it into task.texture. Unless the thread
 * controller is disposed, it posts a kind-1 instance back to that controller. Any other kind then
 * either frees the texture of a cancelled or failed task or marks manualTask done. Failures are
 * recorded through task.fail rather than thrown, except for a null landscape id.
 */
package unnamed;

import java.io.File;
import java.util.Objects;

import rs.core.RsError;
import rs.lib.android.RsAndroidNativeImage;

import yo.lib.mp.model.landscape.LandscapeInfo;

public final class LandscapeImageTask implements NoArgAction {
    public final int kind;
    public final LandscapePhotoLoadTask task;

    public LandscapeImageTask(LandscapePhotoLoadTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    UnitValue result = null;
                    LandscapePhotoLoadTask task = this.task;
                    String fileName = task.fileName;
                    LandscapeInfo info = task.landscapeInfo;
                    String id = info.getId();
                    // A null id goes to Checks.throwIllegalState; every other path returns
                    // UnitValue.INSTANCE.
                    if (id != null) {
                        // Breaking out of load ends loading without posting the second step; any
                        // failure has already been recorded on the task by then.
                        load: {
                            LandscapePhotoFiles files;
                            try {
                                // Building the file set can throw RsError, which fails the task
                                // with the error's message.
                                files = new LandscapePhotoFiles(info);
                                task.landscapeFiles = files;
                            } catch (RsError e) {
                                task.fail(e.getMessage());
                                break load;
                            }
                            // The existence check applies only to a plain directory; asset URLs,
                            // content URLs and zip archives skip it and go straight to readBytes.
                            if (!files.isAssetsUrl && !files.isContentUrl && files.zipFile == null ? !new File(files.baseDir, fileName).exists() : false) {
                                task.fail("File not found, name=".concat(fileName));
                            } else {
                                byte[] bytes = files.readBytes(fileName);
                                if (bytes != null) {
                                    // getBasicInfo fills this array, and only index 0 is read
                                    // below, as the width.
                                    int[] imageInfo = {0, 0, 0};
                                    NativeImageLoader.getInstance();
                                    int sampleSize;
                                    // When basic info cannot be read, decoding starts at full size
                                    // with a sample size of 1.
                                    if (!RsAndroidNativeImage.Companion.getBasicInfo(bytes, imageInfo)) {
                                        sampleSize = 1;
                                    } else {
                                        // Power-of-two sample size for the image width, capped at 16
                                        int ratio = (int) Math.floor((float) imageInfo[0] / Math.max(1080, 1920));
                                        // For example, a width of 4000 gives 4000/1920 floored to
                                        // 2, so the sample is 2. A width of 5800 gives 3, rounded
                                        // down to 2, and 40000 gives 20, rounded down to 16. Any
                                        // width under 1920 gives 0, which becomes 1.
                                        sampleSize = Math.min(ratio > 0 ? 1 << 31 - Integer.numberOfLeadingZeros(ratio) : 1, 16);
                                    }
                                    task.sampleSize = sampleSize;
                                    // After a decoding error the sample size is doubled and decoding retried
                                    while (task.sampleSize <= 16) {
                                        // A break to retry doubles sampleSize and loops. A break
                                        // to stop leaves through break load with no texture, and a
                                        // successful decode reaches the plain break that exits the
                                        // while loop.
                                        retry: {
                                            stop: {
                                                try {
                                                    RsBitmap bitmap = task.decodeBitmap(bytes);
                                                    task.bitmap = bitmap;
                                                    if (bitmap == null) {
                                                        // For a null bitmap, the landscape id and file name
                                                        // go into the crash log before the report and the
                                                        // failure.
                                                        CrashLog.putString("landscapeId", id);
                                                        CrashLog.putString("fileName", fileName);
                                                        DebugLog.report(new IllegalStateException("Can't load landscape image"));
                                                        task.fail("Can't load landscape");
                                                        break stop;
                                                    }
                                                    // An empty bitmap is reported with the task's
                                                    // cancelled and disposed flags but is not passed to
                                                    // fail, and the second step is not posted.
                                                    if (bitmap.isEmpty()) {
                                                        CrashLog.putString("landscapeId", id);
                                                        CrashLog.putBoolean("cancelled", task.isCancelled());
                                                        CrashLog.putBoolean("disposed", task.isDisposed());
                                                        DebugLog.report(new IllegalStateException("Bitmap recycled"));
                                                        break stop;
                                                    }
                                                    // Format 5 is copied as it is; any other format goes
                                                    // through convert(0).
                                                    task.texture = bitmap.format == 5 ? bitmap.copy() : bitmap.convert(0);
                                                } catch (RsError e) {
                                                    // Out-of-memory leaves the error unset so the loop
                                                    // retries at double the sample size; other errors
                                                    // fail the task and end loading.
                                                    if (!Objects.equals(e.errorId, "outOfMemory")) {
                                                        task.fail(e.getMessage());
                                                        break load;
                                                    }
                                                    break retry;
                                                } finally {
                                                    // This runs on every exit from the try, including
                                                    // the labelled breaks, so the temporary texture is
                                                    // released after each attempt.
                                                    task.releaseTempTexture();
                                                }
                                                // This is reached only after a texture has been set,
                                                // and it leaves the loop with sampleSize unchanged.
                                                break;
                                            }
                                            break load;
                                        }
                                        // For example, starting at 2, out-of-memory retries try 4,
                                        // 8 and 16; a failure at 16 makes the value 32 and ends
                                        // the loop.
                                        task.sampleSize *= 2;
                                    }
                                    // Only the out-of-memory doubling can push sampleSize past 16,
                                    // because the starting value is capped at 16.
                                    if (task.sampleSize > 16) {
                                        task.fail("Sample size greater than 16");
                                    } else if (!((ThreadBoundObject) task.getThreadController()).isDisposed()) {
                                        // The second step runs through the controller's post,
                                        // where the texture is either kept or cleaned up.
                                        task.getThreadController().post(new LandscapeImageTask(task, 1));
                                    }
                                } else {
                                    task.fail("Error reading photo, name=".concat(fileName));
                                }
                            }
                        }
                        result = UnitValue.INSTANCE;
                    } else {
                        Checks.throwIllegalState("Required value was null.");
                    }
                    return result;
                }
            default:
                LandscapePhotoLoadTask task = this.task;
                // A cancelled or failed task clears and drops any texture the first step produced
                // and releases the temporary texture instead of completing.
                if (task.isCancelled() || task.getError() != null) {
                    RsBitmap rsBitmap = task.texture;
                    if (rsBitmap != null) {
                        rsBitmap.clear();
                    }
                    task.texture = null;
                    task.releaseTempTexture();
                } else {
                    // Otherwise the loaded texture is kept and manualTask is marked done.
                    task.manualTask.done();
                }
                return UnitValue.INSTANCE;
        }
    }
}
