package unnamed;

/**
 * A request of the tree's small HTTP client (NetClient.execute): the url it goes to and the body
 * it posts (a content type and the bytes, see HttpBody).
 */
public final class HttpRequest {
    public final String url;
    public final HttpBody body;

    public HttpRequest(String url, HttpBody body) {
        this.url = url;
        this.body = body;
    }
}
