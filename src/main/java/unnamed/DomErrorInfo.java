package unnamed;

import androidx.credentials.exceptions.domerrors.DomError;

/**
 * A WebAuthn DOM error of a given type (androidx.credentials' DomError subclasses, as one class):
 * the type names the error, e.g. "androidx.credentials.TYPE_ABORT_ERROR"; without a type it is
 * the unknown error.
 */
public final class DomErrorInfo extends DomError {
    public static final String TYPE_UNKNOWN_ERROR = "androidx.credentials.TYPE_UNKNOWN_ERROR";

    public DomErrorInfo() {
        this(TYPE_UNKNOWN_ERROR);
    }

    public DomErrorInfo(String type) {
        super(type);
    }
}
