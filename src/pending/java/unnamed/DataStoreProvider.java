package unnamed;

/**
 * Makes the data store for one file (FileDataStoreFactory allows one live store per file).
 */
public interface DataStoreProvider {
    FileDataStore create();
}
