/*
 * A DomError with a type string: the unknown-error type by default, or the argument cast to
 * String.
 */
package unnamed;

import androidx.credentials.exceptions.domerrors.DomError;

public final class UnknownCredentialException extends DomError {
    public UnknownCredentialException() {
        super("androidx.credentials.TYPE_UNKNOWN_ERROR");
    }

    public UnknownCredentialException(Object callback) {
        super((String) callback);
    }
}
