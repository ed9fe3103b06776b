package unnamed;

/**
 * A store's storage (the tree's copy of DataStore's Storage): it opens connections to its file.
 */
public interface ConnectionFactory {
    FileConnection createConnection();
}
