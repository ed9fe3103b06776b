/*
 * Response body that forwards content length and type to the wrapped body but supplies its source
 * lazily. The first source call builds the source through TaskInvoker case 6, which receives this
 * body, and later calls return the same cached source. The progress listener is held as a field
 * for that builder.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ProgressResponseBody2 extends ResponseBody {

    public final ProgressListener progressListener;
    public final ResponseBody delegate;
    public final LazyValue lazySource;

    public ProgressResponseBody2(ProgressListener progressListener, ResponseBody responseBody) {
        this.progressListener = progressListener;
        this.delegate = responseBody;
        TaskInvoker lazyTaskInvoker = new TaskInvoker(this, 6);
        lazySource = new LazyValue(lazyTaskInvoker);
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        return (BufferedSource) this.lazySource.getValue();
    }
}
