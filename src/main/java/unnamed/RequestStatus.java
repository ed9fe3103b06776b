package unnamed;

/**
 * The status of a request as a screen shows it: the state its view model takes for it.
 */
public final class RequestStatus {
    public final Object status;

    public RequestStatus(Object status) {
        this.status = status;
    }
}
