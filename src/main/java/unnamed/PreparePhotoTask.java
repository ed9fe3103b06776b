/*
 * Turns an image stream into JPEG bytes whose longer side is at most 1920 pixels, upright
 * according to its EXIF orientation. doRun reads all the bytes, probes the dimensions, decodes
 * with a power-of-two sample size, scales down any remainder, rotates, and compresses at quality
 * 70 into result. result stays null when the stream can't be opened, the image can't be decoded or
 * compression fails. Any other error is rethrown unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import rs.core.MpLoggerKt;

public final class PreparePhotoTask extends ScopedExecutionTask {
    public final BitmapStreamSource source;
    /**
     * Output JPEG bytes, set only by a successful run; read them after doRun.
     */
    public byte[] result;
    public final int maxSize;

    public PreparePhotoTask(BitmapStreamSource source) {
        super(WorkerContext.DEFAULT);
        this.source = source;
        this.maxSize = 1920;
        // The system context must be initialized before construction, otherwise an illegal-state
        // error is raised.
        if (RsSystemContext.context == null) {
            ErrorUtils.throwIllegalState("RsSystemContext is not initialized. Call RsSystemContext.initialize(Context) in main Activity.onCreate()");
            throw null;
        }
    }

    @Override
    public void doRun() {
        byte[] bytes;
        InputStream stream;
        try {
            try {
                stream = this.source.openStream();
            } catch (Exception e2) {
                MpLoggerKt.severe(e2);
                return;
            }
            try {
                bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
            } finally {
                // The stream is closed even if reading fails.
                stream.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass that fills outWidth and outHeight without allocating pixels, so a
            // large image can be sampled down on the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            MpLoggerKt.printWithTag("AuthorLandscape.PreparePhotoForInferenceTask", "run: source=" + options.outWidth + "x" + options.outHeight + ", maxSize=" + this.maxSize);
            int maxSide = Math.max(options.outHeight, options.outWidth);
            // A ratio above 1 means the longer side exceeds maxSize; for example, 5000×3000 gives
            // 5000 / 1920 ≈ 2.60.
            float ratio = maxSide > this.maxSize ? (float) maxSide / this.maxSize : 1.0f;
            Bitmap resultBmp = null;
            if (ratio > 1.0f) {
                options.inJustDecodeBounds = false;
                int sample = CollectionUtils2.roundToInt((float) Math.floor(ratio));
                int iPow = 1;
                if (sample > 0) {
                    // Largest power of two not above the floored ratio: 2.60 → 2 → 2, and 3.9 → 3
                    // → 2.
                    iPow = (int) Math.pow(2.0d, Math.floor(Math.log((double) sample) / Math.log(2.0d)));
                }
                options.inSampleSize = iPow;
                resultBmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                // Power-of-two sampling can leave the image above maxSize; 5000×3000 sampled by 2
                // is about 2500×1500, so it is scaled again here.
                if (resultBmp != null && (resultBmp.getWidth() > this.maxSize || resultBmp.getHeight() > this.maxSize)) {
                    int width = resultBmp.getWidth();
                    int height = resultBmp.getHeight();
                    if (width < height) {
                        width = height;
                    }
                    // Fits the longer side to maxSize: 1920 / 2500 = 0.768, giving 1920×1152.
                    float ratio2 = (float) this.maxSize / width;
                    Bitmap tmp = Bitmap.createScaledBitmap(resultBmp, CollectionUtils2.roundToInt(resultBmp.getWidth() * ratio2), CollectionUtils2.roundToInt(resultBmp.getHeight() * ratio2), false);
                    tmp.getClass();
                    Bitmap bitmapRecycle = resultBmp;
                    bitmapRecycle.recycle();
                    resultBmp = tmp;
                }
            } else {
                // Already within maxSize, so it is decoded at full size with fresh options.
                resultBmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, new BitmapFactory.Options());
            }
            // Null when the bytes are not a decodable image; the run then ends without a result.
            if (resultBmp == null) {
                return;
            }
            InputStream exifStream = new ByteArrayInputStream(bytes);
            ExifReader exifReader = new ExifReader(exifStream);
            int rotation = 0;
            // EXIF orientation codes 3, 6 and 8 map to 180, 90 and 270 degrees. Any other code,
            // including the default 0, leaves the image as decoded.
            switch (exifReader.getOrientation(0)) {
                case 3:
                    rotation = 180;
                    break;
                case 6:
                    rotation = 90;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
            exifStream.close();
            MpLoggerKt.printWithTag("AuthorLandscape.PreparePhotoForInferenceTask", "run: rotation=" + rotation);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                Bitmap it = Bitmap.createBitmap(resultBmp, 0, 0, resultBmp.getWidth(), resultBmp.getHeight(), matrix, false);
                it.getClass();
                // The unrotated bitmap is recycled only after the rotated copy exists.
                resultBmp.recycle();
                resultBmp = it;
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // If compression reports failure, result is left unset, but the bitmap is still
            // recycled below.
            if (resultBmp.compress(Bitmap.CompressFormat.JPEG, 70, output)) {
                MpLoggerKt.printWithTag("AuthorLandscape.PreparePhotoForInferenceTask", "run: result " + resultBmp.getWidth() + "x" + resultBmp.getHeight());
                this.result = output.toByteArray();
            }
            resultBmp.recycle();
        } catch (Throwable thrown) {
            // Any failure after the open step propagates as is, checked or not, even though doRun
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
