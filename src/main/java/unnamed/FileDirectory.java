package unnamed;

import java.io.File;

/**
 * A file or directory of the device's file system, by path: downloads are written to it and
 * looked up in it.
 */
public final class FileDirectory {
    public final String path;

    public FileDirectory(String path) {
        this.path = path;
    }

    public FileDirectory(String parent, String child) {
        this.path = new File(parent, child).getPath();
    }

    public final boolean exists() {
        return new File(this.path).exists();
    }
}
