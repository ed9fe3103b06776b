package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The file system of the host (okio's JvmSystemFileSystem): each path is the java.io.File of the
 * same name; sources and sinks are file streams, handles are random access files.
 */
public class SystemFileSystem extends SourceBase {

    public static File toFile(FilePath path) {
        return new File(path.toString());
    }

    /** Opens a sink that appends to the file, creating it when missing. */
    @Override
    public Sink2 open(FilePath file) {
        try {
            return new TimeoutSink(1, new FileOutputStream(toFile(file), true), new Timeout());
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /** Renames source to target; a failed rename is an IOException. */
    @Override
    public void link(FilePath source, FilePath target) {
        if (!toFile(source).renameTo(toFile(target))) {
            throw sneakyThrow(new IOException("failed to move " + source + " to " + target));
        }
    }

    /** Deletes the file or empty directory; a missing path is not an error. */
    @Override
    public void delete(FilePath path) {
        if (Thread.interrupted()) {
            throw sneakyThrow(new InterruptedIOException("interrupted"));
        }
        File file = toFile(path);
        if (!file.delete() && file.exists()) {
            throw sneakyThrow(new IOException("failed to delete " + path));
        }
    }

    /** Creates the directory; one that already exists is left as it is. */
    @Override
    public void flush(FilePath dir) {
        if (!toFile(dir).mkdir()) {
            FileMetadata metadata = getSnapshot(dir);
            if (metadata != null && metadata.writable) {
                return;
            }
            throw sneakyThrow(new IOException("failed to create directory: " + dir));
        }
    }

    /** The sorted paths of the directory's entries. */
    @Override
    public List listChildren(FilePath dir) {
        File file = toFile(dir);
        String[] entries = file.list();
        if (entries == null) {
            if (!file.exists()) {
                throw sneakyThrow(new FileNotFoundException("no such file: " + dir));
            }
            throw sneakyThrow(new IOException("failed to list " + dir));
        }
        ArrayList result = new ArrayList(entries.length);
        for (String entry : entries) {
            result.add(dir.resolve(entry));
        }
        Collections.sort(result);
        return result;
    }

    /**
     * In okio's order: regular file, directory, no link target, size, no creation time, the last
     * modification time and no access time; null when nothing is at the path.
     */
    @Override
    public FileMetadata getSnapshot(FilePath path) {
        File file = toFile(path);
        boolean isRegularFile = file.isFile();
        boolean isDirectory = file.isDirectory();
        long lastModified = file.lastModified();
        long size = file.length();
        if (!isRegularFile && !isDirectory && lastModified == 0L && size == 0L && !file.exists()) {
            return null;
        }
        return new FileMetadata(isRegularFile, isDirectory, null, size, null, lastModified, null, Collections.emptyMap());
    }

    /** A read-only handle on the file. */
    @Override
    public RandomAccessHandle getMetadata(FilePath file) {
        try {
            return new RandomAccessHandle(false, new RandomAccessFile(toFile(file), "r"));
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /** A read-write handle on the file, creating it when missing. */
    @Override
    public RandomAccessHandle getLinkMetadata(FilePath file) {
        try {
            return new RandomAccessHandle(true, new RandomAccessFile(toFile(file), "rw"));
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /** Opens a sink that writes the file from its start. */
    @Override
    public Sink2 create(FilePath file) {
        try {
            return new TimeoutSink(1, new FileOutputStream(toFile(file), false), new Timeout());
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    /** Opens a source that reads the file. */
    @Override
    public Source2 getStats(FilePath file) {
        try {
            return new TimeoutSource(new FileInputStream(toFile(file)), Timeout.NONE);
        } catch (FileNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }

    /** Throws a checked exception without declaring it, as the Kotlin original does. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
