package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The body of an HTTP request or response of the tree's small HTTP client: a content type and
 * the bytes. A request body writes itself to the connection's stream; subclasses that build their
 * content as they write (MultipartBody2) report their own type and length.
 */
public class HttpBody {
    public final String contentType;
    public final byte[] bytes;

    public HttpBody(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }

    /** For subclasses that write their content themselves. */
    protected HttpBody() {
        this(null, null);
    }

    public String getContentType() {
        return this.contentType;
    }

    /** The number of bytes writeTo writes, or -1 when unknown. */
    public long contentLength() {
        return this.bytes == null ? -1L : this.bytes.length;
    }

    public void writeTo(OutputStream sink) throws IOException {
        if (this.bytes != null) {
            sink.write(this.bytes);
        }
    }
}
