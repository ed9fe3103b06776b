/*
 * Runs one of six loading jobs, chosen by mode: load URI bytes (0), collect captures (1),
 * PNG-encode an eraser mask (2), parse JSON text (3), serialize a JSON payload to a string (4), or
 * save a landscape archive and keep its file (any other mode). doRun stores the outcome in result,
 * and getResult casts it to that mode's type. Failures either propagate as exceptions, checked
 * ones included, or end the task through setError or errorFinish with an RsError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import rs.core.MpLoggerKt;
import rs.core.RsError;

import yo.lib.mp.model.landscape.LandscapeInfo;
import yo.lib.mp.model.storage.UrlContent;

public final class MultiLoadTask extends ResultTask {
    public final int mode;
    public final Object source;
    public Object result;

    public MultiLoadTask(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    public MultiLoadTask(CaptureSource captureSource, CaptureCallback callback) {
        this.mode = 1;
        this.source = captureSource;
    }

    @Override
    public final Object getResult() {
        switch (this.mode) {
            case 0:
                return (byte[]) this.result;
            case 1:
                // In mode 1, reading result before doRun has set it is an uninitialized-property
                // error rather than a null return.
                Object obj = this.result;
                if (obj != null) {
                    return (ArrayList) obj;
                }
                Intrinsics.throwUninitialized("result");
                throw null;
            case 2:
                return (byte[]) this.result;
            case 3:
                return (kotlinx.serialization.json.JsonElement) this.result;
            case 4:
                return (String) this.result;
            default:
                return (File) this.result;
        }
    }

    @Override
    public final void doRun() {
        switch (this.mode) {
            case 0:
                try {
                    this.result = UrlContent.INSTANCE.loadBytes((Uri) this.source);
                } catch (IOException e) {
                    throw rethrow(e);
                }
                return;
            case 1:
                this.result = AnimatorController.collectCaptures((CaptureSource) this.source);
                return;
            case 2:
                // When the editor or its mask is missing, the task ends with a null result and no
                // error.
                PhotoData photoData = ((EraserViewModel) this.source).landscapeEditor;
                if (photoData != null) {
                    Bitmap bitmap = photoData.mask;
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless and ignores the quality value of 100; a false return
                        // from compress is reported as the task error and leaves result unset.
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)) {
                            setError(new RsError("error", "Compressing failed", (String) null));
                            return;
                        }
                        try {
                            byteArrayOutputStream.flush();
                        } catch (IOException e) {
                            throw rethrow(e);
                        }
                        this.result = byteArrayOutputStream.toByteArray();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // A parse failure finishes the task with a loadError whose detail is the exception
                // message, leaving result null.
                try {
                    this.result = JsonUtils.parseJson((String) this.source);
                    return;
                } catch (Exception e) {
                    errorFinish(new RsError("loadError", LocaleManager.translate("Error"), e.getMessage()));
                    return;
                }
            case 4:
                String name = getName();
                MpLoggerKt.p(name + ", serializing json");
                // On failure result keeps the empty string set by the JSON constructor.
                try {
                    this.result = JsonUtils.jsonToString(((JsonUploadTask) this.source).payload);
                    return;
                } catch (Exception e) {
                    errorFinish(new RsError("loadError", LocaleManager.translate("Error"), e.getMessage()));
                    return;
                }
            default:
                // requireNonNull runs before the try, so missing landscape data throws out of
                // doRun instead of becoming a task error.
                LandscapeArchiveTask landscapeArchiveTask = new LandscapeArchiveTask(Objects.requireNonNull((LandscapeInfo) ((LoadTask2) this.source).data), "AuthorLandscape.LandscapeArchiveSaver", null);
                try {
                    // A failure here is logged and reported as the task error.
                    landscapeArchiveTask.getLandscapeName();
                } catch (Exception e) {
                    MpLoggerKt.p("AuthorLandscape", "save error!!!");
                    MpLoggerKt.severe(e);
                    errorFinish(new RsError("loadError", LocaleManager.translate("Error"), e.getMessage()));
                    return;
                }
                // The archive task's cachedFile becomes the result only after getLandscapeName
                // returned without throwing.
                this.result = landscapeArchiveTask.cachedFile;
                return;
        }
    }

    /**
     * Starts result as an empty string, so getResult in mode 4 returns "" rather than null before
     * doRun or after a failed serialization.
     */
    public MultiLoadTask(JsonUploadTask jsonUploadTask) {
        this.mode = 4;
        this.source = jsonUploadTask;
        this.result = "";
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
