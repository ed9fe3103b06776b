/*
 * Supplies an OkHttp request body that streams an in-memory photo and reports upload progress.
 * contentLength and contentType come straight from the constructor values, and writeTo copies the
 * bytes to the sink in 2048-byte chunks. Before each chunk it sends a percentage to the
 * MultipartFormUploadTask held in uploadState.primary. At the start it stamps the current time
 * into the PreloadConfig held in uploadState.tertiary.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import rs.core.MpLoggerKt;

public final class PhotoRequestBody extends RequestBody {

    public final byte[] photoBytes;

    public final MediaType mediaType;

    /**
     * Holds the progress task, a byte holder and a timing config in its primary, secondary and
     * tertiary slots; writeTo casts each one to that type.
     */
    public final BitmapBackupManager uploadState;

    public PhotoRequestBody(byte[] photoBytes, BitmapBackupManager uploadState, MediaType mediaType) {
        this.photoBytes = photoBytes;
        this.uploadState = uploadState;
        this.mediaType = mediaType;
    }

    @Override
    public final long contentLength() {
        return this.photoBytes.length;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink bufferSink) throws IOException {
        long length = this.photoBytes.length;
        byte[] buffer = new byte[2048];
        // The logged size comes from the holder in uploadState.secondary, not from photoBytes.
        MpLoggerKt.p("photo upload started: " + ((ByteArrayHolder) this.uploadState.secondary).bytes.length + " bytes ");
        PreloadConfig preloadConfig = (PreloadConfig) this.uploadState.tertiary;
        preloadConfig.value = System.currentTimeMillis();
        ByteArrayInputStream stream = new ByteArrayInputStream(this.photoBytes);
        long written = 0;
        while (true) {
            try {
                int read = stream.read(buffer);
                if (read != -1) {
                    // Percent uses the bytes written before this chunk, so 100 is never reported;
                    // for example, 5000 bytes go out as 2048, 2048 and 904, with reports 0, 40 and
                    // 81. An empty array reads -1 at once, so no report is made.
                    int percent = (int) ((((float) written) / ((float) length)) * 100);
                    MpLoggerKt.p("onProgress(), uploading photo: " + percent + "%");
                    ((MultipartFormUploadTask) this.uploadState.primary).reportProgress(percent, 0);
                    written += (long) read;
                    bufferSink.write(buffer, 0, read);
                } else {
                    UnitValue unitValue = UnitValue.INSTANCE;
                    break;
                }
            } catch (Throwable th) {
                // On any failure the stream is closed, a close error is attached as suppressed,
                // and the original is rethrown.
                try {
                    stream.close();
                } catch (Throwable th2) {
                    AbstractState.addSuppressed(th, th2);
                }
                throw th;
            }
        }
        stream.close();
        MpLoggerKt.p("photo upload finished");
        System.currentTimeMillis();
    }
}
