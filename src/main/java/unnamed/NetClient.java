package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The tree's small HTTP client: execute posts a request's body to its url and returns the
 * response with its body read in full. An error status is returned as a response too (its error
 * body read); only a failed connection or read throws IOException.
 */
public final class NetClient {

    public NetResponse execute(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            HttpBody requestBody = request.body;
            if (requestBody != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                String contentType = requestBody.getContentType();
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                long length = requestBody.contentLength();
                if (length >= 0) {
                    connection.setFixedLengthStreamingMode(length);
                }
                try (OutputStream sink = connection.getOutputStream()) {
                    requestBody.writeTo(sink);
                }
            }
            int code = connection.getResponseCode();
            String message = connection.getResponseMessage();
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes;
            if (stream == null) {
                bytes = new byte[0];
            } else {
                try (InputStream in = stream) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    int read;
                    while ((read = in.read(chunk)) != -1) {
                        buffer.write(chunk, 0, read);
                    }
                    bytes = buffer.toByteArray();
                }
            }
            return new NetResponse(code, message, new HttpBody(connection.getContentType(), bytes), connection);
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
    }
}
