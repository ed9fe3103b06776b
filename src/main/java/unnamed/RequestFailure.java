/*
 * Event wrapper holding a failure's exception, timestamp, message and retry flag, all left at
 * their defaults by the constructor.
 */
package unnamed;

public final class RequestFailure extends EventWrapper {
    public Exception cause;
    public long timestamp;
    public String message;
    public boolean retryable;

    public RequestFailure(String event) {
        super(event);
    }
}
