/*
 * Wraps sockets and input streams as timed sink and source objects. For a socket, each call makes
 * its own SocketCloseTimeout bound to that socket and lets it wrap the stream adapter.
 * inputStreamSource uses a plain Timeout instead.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Objects;
import java.util.logging.Logger;

public abstract class SocketIo {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    public static final Sink2 socketSink(Socket socket) throws IOException {
        // Dereferencing the socket first fails fast on null, before any timeout is made.
        socket.getClass();
        AsyncIoTimeout timeout = new SocketCloseTimeout(socket);
        OutputStream outputStream = socket.getOutputStream();
        return timeout.sink(new TimeoutSink(1, Objects.requireNonNull(outputStream), timeout));
    }

    public static final TimeoutSource inputStreamSource(InputStream inputStream) {
        inputStream.getClass();
        return new TimeoutSource(inputStream, new Timeout());
    }

    public static final Source2 socketSource(Socket socket) throws IOException {
        socket.getClass();
        AsyncIoTimeout timeout = new SocketCloseTimeout(socket);
        InputStream inputStream = socket.getInputStream();
        return timeout.source(new TimeoutSource(Objects.requireNonNull(inputStream), timeout));
    }
}
