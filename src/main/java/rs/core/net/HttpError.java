package rs.core.net;

import rs.core.RsError;

/**
 * A request that the server answered with an unsuccessful HTTP status: the user-facing title, and
 * the server's status message as the internal detail.
 */
public final class HttpError extends RsError {
    public HttpError(String message, String internalMessage) {
        super("error", message, internalMessage);
    }
}
