// Stand-in for Firebase App Distribution's exception (not served): a message, a status and a cause.
package com.google.firebase.appdistribution;

import com.google.firebase.FirebaseException;

public class FirebaseAppDistributionException extends FirebaseException {
    private final Status status;
    private final Object release;

    public FirebaseAppDistributionException(String message, Status status, Object release, Throwable cause) {
        super(message, cause);
        this.status = status;
        this.release = release;
    }

    public Status getErrorCode() {
        return this.status;
    }

    public enum Status {
        UNKNOWN,
        NOT_IMPLEMENTED
    }
}
