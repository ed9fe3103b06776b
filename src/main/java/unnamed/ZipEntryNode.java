package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a zip file's central directory (okio's ZipEntry): its path in the archive, whether
 * it is a directory, its comment, compressed and uncompressed sizes, compression method, last
 * modified time (null when unknown) and the offset of its local header; children holds the paths
 * of the entries directly under a directory.
 */
public final class ZipEntryNode {
    public final FilePath path;
    public final boolean isDirectory;
    public final String comment;
    public final long compressedSize;
    public final long size;
    public final int compressionMethod;
    public final Long lastModifiedAtMillis;
    public final long offset;
    public final List<FilePath> children = new ArrayList<>();

    public ZipEntryNode(FilePath path, boolean isDirectory, String comment, long compressedSize, long size, int compressionMethod, Long lastModifiedAtMillis, long offset) {
        this.path = path;
        this.isDirectory = isDirectory;
        this.comment = comment;
        this.compressedSize = compressedSize;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.lastModifiedAtMillis = lastModifiedAtMillis;
        this.offset = offset;
    }

    /**
     * A directory that the archive holds no record for, made for the entries under it.
     */
    public ZipEntryNode(FilePath path) {
        this(path, true, "", -1L, -1L, -1, null, -1L);
    }
}
