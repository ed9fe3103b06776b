package unnamed;

/**
 * One part of a multipart/form-data body (MultipartBody2): its header lines (without the final
 * CRLF, which the body writes) and its content.
 */
public final class MultipartPart {
    public final String header;
    public final HttpBody body;

    public MultipartPart(String header, HttpBody body) {
        this.header = header;
        this.body = body;
    }
}
