package unnamed;

/**
 * A data repository's state holding a value read or written (DataStore's Data state), with the
 * repository's version at that read.
 */
public final class DataState extends StoreLoadResult {
    public DataState(Object value, int version) {
        super(value, null, version);
    }
}
