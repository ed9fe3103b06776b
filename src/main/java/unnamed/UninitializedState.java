package unnamed;

/**
 * A data repository's state before its first read (DataStore's UnInitialized state).
 */
public final class UninitializedState extends StoreLoadResult {
    public static final UninitializedState INSTANCE = new UninitializedState();

    private UninitializedState() {
        super(null, null, -1);
    }
}
