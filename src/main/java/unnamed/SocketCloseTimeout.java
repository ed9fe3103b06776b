/*
 * Closes the wrapped socket when the timeout fires, and reports timeouts as a
 * SocketTimeoutException with message "timeout", chaining any given cause.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * Timeout that closes the socket when it fires.
 */
public final class SocketCloseTimeout extends AsyncIoTimeout {
    public final Socket socket;

    public SocketCloseTimeout(Socket socket) {
        super();
        this.socket = socket;
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException e = new SocketTimeoutException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    @Override
    public final void timedOut() {
        Socket s = socket;
        try {
            // A failing close is logged at WARNING rather than thrown.
            s.close();
        } catch (Exception e) {
            SocketIo.logger.log(Level.WARNING, "Failed to close timed out socket " + s, e);
        } catch (AssertionError e) {
            // An AssertionError is logged and swallowed only if it has a cause and its message
            // contains "getsockname failed"; any other one is rethrown.
            if (e.getCause() != null) {
                String m = e.getMessage();
                if (m != null ? StringSearch.contains(m, "getsockname failed") : false) {
                    SocketIo.logger.log(Level.WARNING, "Failed to close timed out socket " + s, e);
                    return;
                }
            }
            throw e;
        }
    }
}
