/*
 * File source subtype for tasks that are backed by a file.
 */
package unnamed;

import java.io.File;

public abstract class FileBackedTask extends FileSource {
    public FileBackedTask(File file) {
        super(file);
    }
}
