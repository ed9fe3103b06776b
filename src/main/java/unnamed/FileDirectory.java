package unnamed;

import java.io.File;
import java.io.FileFilter;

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

    public final File getDirectory() {
        return new File(this.path);
    }

    public final boolean exists() {
        return new File(this.path).exists();
    }

    /** The java.io.File of this path, under the names that its users call. */
    public final File toFile() {
        return new File(this.path);
    }

    public final File file() {
        return toFile();
    }

    public final String getName() {
        return toFile().getName();
    }

    public final String name() {
        return getName();
    }

    /** Deletes the file, or the folder with all that it holds; false when something stayed. */
    public final boolean delete() {
        return deleteRecursively(toFile());
    }

    public final boolean deleteFile() {
        return delete();
    }

    /** The entries of this folder; null when it is no folder or cannot be read. */
    public final FileDirectory[] list() {
        return wrap(toFile().listFiles());
    }

    public final FileDirectory[] listFiles() {
        return list();
    }

    public final FileDirectory[] listFiles(FileFilter filter) {
        return wrap(toFile().listFiles(filter));
    }

    private static FileDirectory[] wrap(File[] files) {
        if (files == null) {
            return null;
        }
        FileDirectory[] result = new FileDirectory[files.length];
        for (int i = 0; i < files.length; i++) {
            result[i] = new FileDirectory(files[i].getPath());
        }
        return result;
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        boolean ok = true;
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return file.delete() && ok;
    }
}
