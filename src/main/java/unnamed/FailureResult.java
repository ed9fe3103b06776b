/*
 * Holds the throwable of a failed operation.
 */
package unnamed;

public final class FailureResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
