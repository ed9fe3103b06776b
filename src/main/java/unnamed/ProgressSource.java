/*
 * Wraps a response body's source to count bytes as they are read and report progress on each read,
 * with mode choosing between two body types. Mode 0 posts a task carrying the body, this source
 * and the content length to the main engine; other modes post a task when the body has one and
 * also call a progress listener with a whole percentage.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public final ResponseBody body;
    public int bytesRead;
    public final int mode;

    public ProgressSource(Source delegate, ResponseBody responseBody, int mode) {
        super(delegate);
        this.mode = mode;
        this.body = responseBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        int mode2 = this.mode;
        ResponseBody responseBody = this.body;
        switch (mode2) {
            case 0: {
                ProgressResponseBody2 progressResponseBody2 = (ProgressResponseBody2) responseBody;
                long read = super.read(sink, byteCount);
                // The end-of-stream value -1 is not added to the count, but progress is still
                // reported for that read.
                if (read != -1) {
                    this.bytesRead = (int) (((long) this.bytesRead) + read);
                }
                // The length is narrowed to int for the posted task.
                int contentLength = (int) progressResponseBody2.delegate.contentLength();
                EngineLocator.main().post(new DispatchTask2(progressResponseBody2, this, contentLength, 1));
                return read;
            }
            default: {
                ProgressResponseBody progressResponseBody = (ProgressResponseBody) responseBody;
                long read2 = super.read(sink, byteCount);
                if (read2 != -1) {
                    this.bytesRead = (int) (((long) this.bytesRead) + read2);
                }
                Task4 task = progressResponseBody.task;
                if (task != null) {
                    EngineLocator.main().post(new DispatchTask(task, 14, this, progressResponseBody));
                }
                float contentLength2 = progressResponseBody.delegate.contentLength();
                int i3 = this.bytesRead;
                // Float division then truncation: 250 bytes of 1000 gives 25.
                int i5 = (int) ((((float) i3) / contentLength2) * 100.0f);
                ScopeInitializer onProgress = progressResponseBody.progressListener;
                if (onProgress != null) {
                    onProgress.invoke(Integer.valueOf(i5));
                }
                return read2;
            }
        }
    }
}
