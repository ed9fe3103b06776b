package unnamed;

import java.io.Closeable;
import java.net.HttpURLConnection;

/**
 * A response of the tree's small HTTP client (NetClient.execute): the status code and message and
 * the body read in full (its content type and bytes). Closing it releases the connection.
 */
public final class NetResponse implements Closeable {
    public final int code;
    public final String message;
    public final HttpBody body;
    private final HttpURLConnection connection;

    public NetResponse(int code, String message, HttpBody body, HttpURLConnection connection) {
        this.code = code;
        this.message = message;
        this.body = body;
        this.connection = connection;
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }
}
