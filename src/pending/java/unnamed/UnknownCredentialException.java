package unnamed;

/**
 * Credential error that by default carries the unknown-error type string.
 */
public final class UnknownCredentialException extends Animation3 {
    public UnknownCredentialException() {
        super("androidx.credentials.TYPE_UNKNOWN_ERROR");
    }

    public UnknownCredentialException(Object callback) {
        super(callback);
    }
}
