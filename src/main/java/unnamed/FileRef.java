package unnamed;

import java.io.File;

/**
 * A file on disk named by its path, as BackgroundTask (kind 3) removes a downloaded landscape's
 * cache file with it: delete() answers whether the file was removed.
 */
public final class FileRef {
    public final String path;

    public FileRef(String path) {
        path.getClass();
        this.path = path;
    }

    /**
     * Removes the file; false when it was not there or could not be removed.
     */
    public final boolean delete() {
        return new File(this.path).delete();
    }

    @Override
    public String toString() {
        return this.path;
    }
}
