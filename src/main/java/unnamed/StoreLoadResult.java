package unnamed;

/**
 * One read of a data repository: the value read, or the error that stopped the read, with the
 * repository's version at that read.
 */
public class StoreLoadResult {
    public final Object value;
    public final Throwable error;
    public final int version;

    public StoreLoadResult(Object value, Throwable error, int version) {
        this.value = value;
        this.error = error;
        this.version = version;
    }
}
