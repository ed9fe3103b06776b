package unnamed;

import java.util.ArrayDeque;
import java.util.List;

/**
 * A file system: reads and writes files by path, lists and deletes them, and reads their metadata.
 */
public abstract class SourceBase {
    /** Opens a sink that appends to the file. */
    public abstract Sink2 open(FilePath file);

    /** Moves source to target, replacing target. */
    public abstract void link(FilePath source, FilePath target);

    public abstract void delete(FilePath path);

    /** Creates the directory. */
    public abstract void flush(FilePath dir);

    public abstract List listChildren(FilePath dir);

    /** The file's metadata, or null if it does not exist. */
    public abstract FileMetadata getSnapshot(FilePath path);

    public abstract RandomAccessHandle getMetadata(FilePath file);

    public abstract RandomAccessHandle getLinkMetadata(FilePath file);

    /** Opens a sink that writes the file from its start. */
    public abstract Sink2 create(FilePath file);

    /** Opens a source that reads the file. */
    public abstract Source2 getStats(FilePath file);

    public final boolean exists(FilePath path) {
        return getSnapshot(path) != null;
    }

    /**
     * Creates dir and any of its missing parents.
     */
    public final void createDirectories(FilePath dir) {
        ArrayDeque<FilePath> directories = new ArrayDeque<>();
        for (FilePath path = dir; path != null && !exists(path); path = path.parent()) {
            directories.addFirst(path);
        }
        for (FilePath toCreate : directories) {
            flush(toCreate);
        }
    }
}
