package unnamed;

/**
 * A data repository's last state, once its scope has ended (DataStore's Final state): the data
 * flow ends and writes fail with the cause.
 */
public final class FinalState extends StoreLoadResult {
    public final Throwable cause;

    public FinalState(Throwable cause) {
        super(null, cause, Integer.MAX_VALUE);
        this.cause = cause;
    }
}
