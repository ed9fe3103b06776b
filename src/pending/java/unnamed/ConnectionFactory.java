package unnamed;

/**
 * A DataStore storage (androidx.datastore's Storage): it opens the connection through which the
 * store reads and writes its file. FileStorage opens one per file and refuses a second for the same
 * path while the first is active.
 */
public interface ConnectionFactory {
    FileConnection createConnection();
}
