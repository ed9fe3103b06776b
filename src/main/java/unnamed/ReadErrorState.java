package unnamed;

/**
 * A data repository's state after a failed read (DataStore's ReadException state): readers of the
 * data get the cause thrown; a later write retries the read.
 */
public final class ReadErrorState extends StoreLoadResult {
    public final Throwable cause;

    public ReadErrorState(Throwable cause, int version) {
        super(null, cause, version);
        this.cause = cause;
    }
}
