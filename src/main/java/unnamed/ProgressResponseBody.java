/*
 * Wraps an OkHttp response body, forwarding its length and media type to the delegate while
 * supplying its own buffered source.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class ProgressResponseBody extends ResponseBody {
    public final Task4 task;
    public final ResponseBody delegate;
    public final ScopeInitializer progressListener;
    public final Lazy bufferedSource;

    public ProgressResponseBody(Task4 task4, ResponseBody responseBody, CallbackAdapter progressListener) {
        this.task = task4;
        this.delegate = responseBody;
        this.progressListener = progressListener;
        SwitchTask converter = new SwitchTask(  this,24);
        // The source is not built here; the Lazy holder runs the mode-24 SwitchTask when source()
        // asks for its value.
        this.bufferedSource = new Lazy(converter::invoke);
    }

    @Override
    public long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public BufferedSource source() {
        return (BufferedSource) this.bufferedSource.getValue();
    }
}
