package unnamed;

/**
 * The coordinator of a store's file (the tree's copy of DataStore's single-process
 * InterProcessCoordinator), as CoordinatorProducers.DEFAULT makes it for a file.
 */
public final class Serializer {
    public final FilePath file;

    public Serializer(FilePath file) {
        this.file = file;
    }
}
