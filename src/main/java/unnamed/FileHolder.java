/*
 * Holds the FileSource passed at construction.
 */
package unnamed;

import java.io.File;

public final class FileHolder {
    public final FileSource source;

    public FileHolder(File file, FileSource source) {
        this.source = source;
    }
}
