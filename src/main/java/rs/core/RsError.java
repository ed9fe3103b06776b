/*
 * Carries an error id, a user-facing message and an optional internal message, plus an Exception
 * created during construction so that trace keeps the stack of the code that built the error. Most
 * constructors funnel into the (errorId, message, cause) constructor, which is the only place
 * trace is set; the copy constructor assigns its fields directly.
 */
package rs.core;

import java.io.IOException;

import unnamed.LocaleManager;

public class RsError extends Exception {
    public final String errorId;
    public final String message;
    public Exception trace;
    public String internalMessage;

    /**
     * Copies the id, message and internal message but passes only the source's cause to super, so
     * trace stays null on the copy.
     */
    public RsError(RsError src) {
        super(src.getCause());
        this.errorId = src.errorId;
        this.message = src.message;
        this.internalMessage = src.internalMessage;
    }

    public RsError(String message) {
        this("error", LocaleManager.translate("Error"), message);
    }

    public RsError(String errorId, String localeError, String internalError) {
        this(errorId, localeError, (Throwable) null);
        this.internalMessage = internalError;
    }

    public RsError(IOException e) {
        this("error", null, e);
    }

    public RsError(String errorId, String message, Throwable cause) {
        super(message, cause);
        this.errorId = errorId;
        this.message = message;
        this.trace = new Exception();
    }

    @Override
    public final String toString() {
        String a = "id=" + this.errorId + ", message=" + this.message + "\"";
        if (this.internalMessage == null) {
            return a;
        }
        return a + "\ninternal...\n" + this.internalMessage;
    }
}
