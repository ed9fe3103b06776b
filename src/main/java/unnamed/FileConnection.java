package unnamed;

/**
 * A connection to a store's file (the tree's copy of DataStore's storage connection): the file
 * system, the file, its coordinator, and what closing it runs (FileStorage frees the file's path
 * for another connection). Closing twice runs that once.
 */
public final class FileConnection {
    public final SourceBase fileSystem;
    public final FilePath path;
    public final Serializer coordinator;
    public final NoArgAction onClose;
    public boolean closed;

    public FileConnection(SourceBase fileSystem, FilePath path, Serializer coordinator, NoArgAction onClose) {
        this.fileSystem = fileSystem;
        this.path = path;
        this.coordinator = coordinator;
        this.onClose = onClose;
    }

    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        this.onClose.invoke();
    }
}
