/*
 * Fetches one image over HTTP for the image loader: load builds a request from the url and the
 * options' headers, runs it synchronously on the call factory that clientFactory yields, and wraps
 * the open response body as a network-sourced result with the server's mime type.
 */
package unnamed;

import coil.decode.DataSource;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an http or https image (Coil's HttpUriFetcher, made by HttpUriLoaderFactory): the request
 * carries the options' headers and runs on the lazily created call factory; the response body is
 * handed on as a network source with the server's content type.
 */
public final class HttpImageFetcher implements ImageFetcher {
    public final String url;
    public final ImageOptions2 options;
    public final Lazy clientFactory;
    public final Lazy cacheFactory;

    public HttpImageFetcher(String url, ImageOptions2 options, Lazy clientFactory, Lazy cacheFactory) {
        this.url = url;
        this.options = options;
        this.clientFactory = clientFactory;
        this.cacheFactory = cacheFactory;
    }

    @Override
    public final Object load(Continuation2 continuation) {
        Request.Builder builder = new Request.Builder().url(this.url);
        Headers headers = this.options.headers;
        if (headers != null) {
            builder.headers(headers);
        }
        Call.Factory client = (Call.Factory) this.clientFactory.getValue();
        try {
            Response response = client.newCall(builder.build()).execute();
            ResponseBody body = response.body();
            // A 304 passes along with any 2xx status; any other status closes the body before
            // throwing, so the connection is not left held.
            if (!response.isSuccessful() && response.code() != 304) {
                if (body != null) {
                    body.close();
                }
                throw new IllegalStateException("HTTP " + response.code() + ": " + response.message());
            }
            if (body == null) {
                throw new IllegalStateException("response body == null");
            }
            MediaType type = body.contentType();
            // The media type's parameters are dropped, so "image/png; charset=utf-8" becomes
            // "image/png"; without a Content-Type the mime type is null.
            String mimeType = type != null ? type.type() + "/" + type.subtype() : null;
            // The body is not closed here: its stream goes into the returned source, which reads
            // it later.
            InputStream stream = body.byteStream();
            ClosableSession source = new ClosableSession(new RealSource(SocketIo.inputStreamSource(stream)), null);
            return new ResourceKey2(source, mimeType, DataSource.NETWORK);
        } catch (IOException e) {
            // The IOException itself is thrown unchanged even though load declares no checked
            // exception.
            throw HttpImageFetcher.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
